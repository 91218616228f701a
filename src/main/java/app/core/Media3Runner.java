package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class Media3Runner implements Runnable {
    public final Context context;
    public final Looper looper;
    public final AtomicReference result;
    public final TransformerConfig mediaSource;
    public final String path;
    public final Handler handler;
    public final FixedValueResolver listener;
    public final CountDownLatch readyLatch;
    public final ExportCallback player;
    public final AtomicBoolean finished;
    public final AtomicReference errorHolder;

    public Media3Runner(Context context, Looper looper, AtomicReference result, TransformerConfig mediaSource, String path, Handler handler, FixedValueResolver listener, CountDownLatch readyLatch, ProgressTracker player, AtomicBoolean finished, AtomicReference errorHolder) {
        this.context = context;
        this.looper = looper;
        this.result = result;
        this.mediaSource = mediaSource;
        this.path = path;
        this.handler = handler;
        this.listener = listener;
        this.readyLatch = readyLatch;
        this.player = player;
        this.finished = finished;
        this.errorHolder = errorHolder;
    }

    @Override
    public final void run() {
        try {
            PlayerBuilder builder = new PlayerBuilder(this.context);
            builder.playbackLooper = this.looper;
            // Rebuild the listener queue so it runs on the given looper.
            Queue queue = builder.handler;
            BufferPool pool = new BufferPool(7);
            boolean ordered = queue.ordered;
            ClockProvider clock = queue.clock;
            CopyOnWriteArraySet listeners = queue.listeners;
            builder.handler = new Queue(listeners, this.looper, clock, pool, ordered);
            String mimeType = MimeUtils.normalize("audio/mp4a-latm");
            Check.checkArgument(MimeUtils.isAudio(mimeType), "Not an audio MIME type: " + mimeType);
            builder.mimeType = mimeType;
            ReadyListener readyListener = new ReadyListener((ProgressTracker) this.player, this.finished, this.readyLatch, this.errorHolder, this.path);
            builder.handler.addListener(readyListener);
            MediaTransformer transformer = builder.build();
            this.result.set(transformer);
            transformer.start(this.mediaSource, this.path);
            this.handler.postDelayed(new ReadyCheckTask(this.readyLatch, this.result, this.listener, (ProgressTracker) this.player, this.handler, 0), 200L);
        } catch (Exception e) {
            String message = "导出启动异常 path=" + this.path + " error=" + e.getMessage();
            NullChecks.requireParameter(message, "message");
            AudioEngine.log('W', "Media3Runner: ".concat(message));
            this.readyLatch.countDown();
        }
    }
}
