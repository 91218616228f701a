/*
 * Gathers settings for a MediaTransformer and builds it. The constructor fills in defaults from
 * the application context and from the looper of the calling thread, including the task queue that
 * collects listeners. build then merges the MIME type into the media item, checks the item's MIME
 * types against what the muxer factory can output, and passes everything to the MediaTransformer
 * constructor. mimeType and mediaItem may be set between construction and build.
 */
package app.core;

import android.content.Context;
import android.os.Looper;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.VideoFrameProcessor.Factory;
import androidx.media3.effect.DefaultVideoFrameProcessor;

public final class PlayerBuilder {
    public final Context context;
    /**
     * Fixed at 10000 ms by the constructor and passed to the transformer as its timeout.
     */
    public final long timeoutMs;

    public final AudioEngine bufferPool;
    public final MultiFunction clock;
    public final SourceFactory dataSourceFactory;

    public final ClockProvider timing;

    public final Factory frameProcessor;
    public final RefHolder codecSupport;
    public String mimeType;
    public Item2 mediaItem;


    public Looper playbackLooper;
    public Queue taskQueue;
    public Queue handler;

    public PlayerBuilder(Context context) {
        // Only the application context is kept, so the builder does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.timeoutMs = 10000L;
        DefaultOptions2 defaultOptions = MediaSourceBuilder.DEFAULT_OPTIONS;
        EmptyImmutableArray emptyList = EmptyImmutableArray.EMPTY;
        this.bufferPool = new AudioEngine(16);
        this.frameProcessor = new DefaultVideoFrameProcessor.Factory.Builder().build();
        // The encoder factory of media3's transformer (DefaultEncoderFactory) is not on the class
        // path; this port runs no encoding pipeline, so the factory makes nothing of its own.
        SourceFactory dataSourceFactory = new SourceFactory() {
        };
        this.dataSourceFactory = dataSourceFactory;
        this.codecSupport = new RefHolder(0);
        // The playback looper belongs to the thread that creates the builder, and the task queue
        // is bound to it.
        Looper myLooper = LooperUtils.currentLooper();
        this.playbackLooper = myLooper;
        MultiFunction clock = MultiFunction.FIRST;
        this.clock = clock;
        ClockProvider clockProvider = ClockProvider.DEFAULT;
        this.timing = clockProvider;
        this.taskQueue = new Queue(myLooper, clockProvider, new EventCallback(7));
        // handler and taskQueue start as the same queue. build copies handler back into taskQueue
        // before build3 reads it.
        this.handler = this.taskQueue;
    }

    public final MediaTransformer build() {
        this.taskQueue = this.handler;
        // Calling build3 directly skips that copy and uses taskQueue as it stands.
        return build3();
    }

    public final MediaTransformer build3() {
        Item2 defaultMediaItem = this.mediaItem;
        ItemBuilder mediaItemBuilder;
        // With no preset item, a fresh builder with index -1 is used. Otherwise the preset item is
        // copied into a builder.
        if (defaultMediaItem == null) {
            mediaItemBuilder = new ItemBuilder();
            mediaItemBuilder.index = -1;
        } else {
            mediaItemBuilder = defaultMediaItem.buildUpon();
        }

        String mimeType = this.mimeType;
        if (mimeType != null) {
            // A mimeType set on the builder overrides the item's own.
            mediaItemBuilder.setMimeType(mimeType);
        }
        Item2 mediaItem = mediaItemBuilder.build();
        // The merged item replaces mediaItem, so later builds start from it.
        this.mediaItem = mediaItem;

        String mimeTypeFromMediaItem = mediaItem.mimeType;
        if (mimeTypeFromMediaItem != null) {
            // The sample and container MIME types are each checked when present, and a failed
            // check stops the build before any transformer exists.
            validateSampleMimeType(mimeTypeFromMediaItem);
        }
        String containerMimeType = this.mediaItem.containerMimeType;
        if (containerMimeType != null) {
            validateSampleMimeType(containerMimeType);
        }

        Item2 item = this.mediaItem;
        Queue queue = this.taskQueue;
        // The transformer reports through an EventQueue; it gets the listeners added so far.
        EventQueue eventQueue = new EventQueue();
        // The event queue gets the listeners that are in the task queue at this moment; listeners
        // added to the queue later are not in this collection.
        eventQueue.listeners.addAll(queue.listeners);
        Factory effects = this.frameProcessor;
        SourceFactory dataSourceFactory = this.dataSourceFactory;
        RefHolder muxerFactory = this.codecSupport;
        Looper looper = this.playbackLooper;
        MultiFunction clock = this.clock;
        ClockProvider clockProvider = this.timing;
        long timeout = this.timeoutMs;
        AudioEngine bufferPool = this.bufferPool;
        Context applicationContext = this.context;
        return new MediaTransformer(applicationContext, item, timeout, eventQueue, bufferPool, effects, dataSourceFactory, (MuxerFactory) muxerFactory.value, looper, clock, clockProvider);
    }


    public final void validateSampleMimeType(String str) {
        RefHolder muxerFactory = this.codecSupport;
        // Maps the MIME type to a track type, then requires the MIME type to appear in the muxer
        // factory's output formats for that track type. For example, a video MIME type must be
        // listed among its video formats.
        int type = MimeTypes.getTrackType(str);
        Check.checkArgument(((MediaMuxerFactory) muxerFactory.value).getOutputFormat(type).contains(str), "Unsupported sample MIME type " + str);
    }

}
