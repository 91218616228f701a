/*
 * Builds a Media3 Transformer that encodes audio to AAC, starts it on the given composition and
 * output path, and then hands follow-up checks to a task posted on the handler. The transformer is
 * stored in the shared result reference before it starts, so the delayed ReadyCheckTask can reach
 * it through that reference. The ready latch, finished flag and error holder are shared with
 * ReadyListener, which receives the transformer's callbacks on the given looper. If any step here
 * throws, the latch is counted down so that its count still drops when startup fails.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.media3.transformer.Composition;
import androidx.media3.transformer.ProgressHolder;
import androidx.media3.transformer.Transformer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class Media3Runner implements Runnable {
    public final Context context;
    public final Looper looper;
    public final AtomicReference result;
    public final Composition mediaSource;
    public final String path;
    public final Handler handler;
    public final ProgressHolder listener;
    public final CountDownLatch readyLatch;
    public final ProgressTracker player;
    public final AtomicBoolean finished;
    public final AtomicReference errorHolder;

    public Media3Runner(Context context, Looper looper, AtomicReference result, Composition mediaSource, String path, Handler handler, ProgressHolder listener, CountDownLatch readyLatch, ProgressTracker player, AtomicBoolean finished, AtomicReference errorHolder) {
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
            Transformer.Builder builder = new Transformer.Builder(this.context);
            // Listener callbacks run on the given looper.
            builder.setLooper(this.looper);
            // The check below throws if the normalized type is not audio, and the catch block
            // handles that failure like any other startup exception.
            String mimeType = MimeUtils.normalize("audio/mp4a-latm");
            Check.checkArgument(MimeUtils.isAudio(mimeType), "Not an audio MIME type: " + mimeType);
            builder.setAudioMimeType(mimeType);
            ReadyListener readyListener = new ReadyListener((ProgressTracker) this.player, this.finished, this.readyLatch, this.errorHolder, this.path);
            builder.addListener(readyListener);
            Transformer transformer = builder.build();
            // The reference is set before start, so it already holds the transformer if start
            // throws or a callback fires early.
            this.result.set(transformer);
            transformer.start(this.mediaSource, this.path);
            // Posts the first check 200 ms after start, and the task gets the same handler so it
            // can post itself again.
            this.handler.postDelayed(new ReadyCheckTask(this.readyLatch, this.result, this.listener, (ProgressTracker) this.player, this.handler, 0), 200L);
        } catch (Exception e) {
            String message = "导出启动异常 path=" + this.path + " error=" + e.getMessage();
            NullChecks.requireParameter(message, "message");
            AudioEngine.log('W', "Media3Runner: ".concat(message));
            // Counting down here covers failures that happen before the listener or the check task
            // could do it.
            this.readyLatch.countDown();
        }
    }
}
