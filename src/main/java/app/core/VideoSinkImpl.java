/*
 * Takes frame presentation timestamps, picks an action for each frame and reports it to listeners
 * and to a video graph's Scheduler. setPosition queues each timestamp, less streamOffsetUs,
 * together with any pending size from setVideoSize. renderFrames drains that queue, asking
 * frameReleaseController what to do with each head. Listener events run through each
 * ListenerEntry's own executor. A positive suspendCount makes both setPosition and renderFrames do
 * nothing. renderFrames needs videoGraphInput set and its input Scheduler not rendering
 * automatically.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArraySet;

public final class VideoSinkImpl implements VideoSinkContract {

    public static final RendererFactory DEFAULT_RENDERER_FACTORY = new RendererFactory(1);
    public final Context context;
    public final ListenerEntry
            listenerProxy;
    public final ListenerHandler handler;
    public final FrameReleaseControl
            frameReleaseController;
    public final FrameRenderControl timestampQueue;
    public final ClockSource clock;
    public final CopyOnWriteArraySet listeners;
    public FrameMetadataSource
            frameMetadata;
    public int flushCount;
    public VideoGraph
            videoGraphInput;
    public Handle currentFormat;
    public FrameRenderListener frameRenderer;
    public Pair videoSize;
    public int suspendCount;
    public long streamOffsetUs;

    /**
     * The sink's own ListenerEntry is created first and added to listeners. The builder's release
     * control is given this sink's clock. timestampQueue gets a MultiWrapper whose target is this
     * sink, which renderFrames casts back to reach listeners and the graph. A null listener
     * handler fails Check.checkNotNull.
     */
    public VideoSinkImpl(VideoSinkBuilder builder) {
        context = (Context) builder.context;
        ListenerEntry
                listener = new ListenerEntry(this, context);
        listenerProxy = listener;
        clock = (ClockSource) builder.clock;
        FrameReleaseControl frameRateEstimator = (FrameReleaseControl) builder.releaseControl;
        frameReleaseController = frameRateEstimator;
        frameRateEstimator.clock = clock;
        timestampQueue = new FrameRenderControl(new MultiWrapper(21,
                this),
                frameReleaseController);
        DefaultListenerHandler handler =
                (DefaultListenerHandler) builder.listenerHandler;
        Check.checkNotNull(handler);
        this.handler = handler;
        listeners = new CopyOnWriteArraySet();
        flushCount = 0;
        listeners.add(listener);
    }

    @Override
    public void onError(Failure failure) {
        // Each entry in listeners gets its own SwitchRunnable with the failure and code 2, handed
        // to that entry's executor.
        for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) listeners) {
            VideoSinkListener listener = entry.listener;
            entry.executor.execute(new SwitchRunnable(entry,
                    listener,
                    failure,
                    2));
        }
    }

    /**
     * Does nothing until videoGraphInput is set. After that, the graph gets a SurfaceConfig built
     * from surface, i and i2, or null when surface is null, and frameReleaseController gets the
     * same surface.
     */
    public void setSurface(Surface surface, int i, int i2) {
        SurfaceConfig surfaceConf;
        if (videoGraphInput != null) {
            if (surface != null) {
                surfaceConf = new SurfaceConfig(surface, i, i2, 0);
            } else {
                surfaceConf = null;
            }
            videoGraphInput.setOutputSurfaceInfo(surfaceConf);
            frameReleaseController.setOutputSurface(surface);
        }
    }


    /**
     * Only records the size as pending. The next setPosition files it under that frame's
     * timestamp, and setting an equal size before then leaves the pending value as it is.
     */
    @Override
    public void setVideoSize(int i, int i2) {
        FrameRenderControl timestampAdjuster =
                timestampQueue;
        EventData EventData = new EventData(i, i2);
        if (!LooperUtils.areEqual(timestampAdjuster.pendingSize, EventData)) {
            timestampAdjuster.pendingSize = EventData;
        }
    }

    /**
     * Throws UnsupportedOperationException whatever the argument.
     */
    @Override
    public void signalEndOfStream(long j) {
        throw new UnsupportedOperationException();
    }

    /**
     * Example: an offset of 1,000,000 and j of 1,033,333 queue 33,333. A pending size is filed
     * under that same value and then cleared, so it takes effect from this frame.
     */
    @Override
    public void setPosition(long j) {
        if (suspendCount > 0) {
            return;
        }
        long j2 = j - streamOffsetUs;
        FrameRenderControl timestampAdjuster =
                timestampQueue;
        EventData videoSize = timestampAdjuster.pendingSize;
        if (videoSize != null) {
            timestampAdjuster.videoSizeChanges.add(videoSize, j2);
            timestampAdjuster.pendingSize = null;
        }
        LongArrayQueue highPrecisionTimestampMapper =
                timestampAdjuster.timestamps;
        highPrecisionTimestampMapper.add(j2);
    }

    /**
     * Loops over the head of the queue until the queue is empty or the release control answers 5.
     * Results 0 and 1 run the full release path, and 2 to 4 send listener event 1. Any other
     * result throws IllegalStateException. Each handled head is removed, recorded as
     * lastPresentationTime and followed by a FrameRenderTask to the graph's input Scheduler.
     */
    public void renderFrames(long j, long j2) {
        if (suspendCount != 0) {
            return;
        }
        while (true) {
            FrameRenderControl timestampQueue = this.timestampQueue;
            LongArrayQueue highPrecisionTimestampMapper =
                    timestampQueue.timestamps;
            if (highPrecisionTimestampMapper.size != 0) {
                long j3 = highPrecisionTimestampMapper.element();
                Long l =
                        (Long) timestampQueue.streamOffsets.pollFloor(j3);
                FrameReleaseControl frameReleaseController =
                        timestampQueue.releaseControl;
                if (l != null && l.longValue() != timestampQueue.outputOffset) {
                    timestampQueue.outputOffset = l.longValue();
                    frameReleaseController.onStreamChanged(2);
                }
                long j4 = timestampQueue.outputOffset;
                int result = timestampQueue.releaseControl.getFrameReleaseAction(j3, j, j2, j4, false, timestampQueue.releaseInfo);
                MultiWrapper wrapper =
                        timestampQueue.callback;
                if (result != 0 && result != 1) {
                    if (result != 2 && result != 3 && result != 4) {
                        if (result != 5) {
                            throw new IllegalStateException(String.valueOf(result));
                        }
                        // Result 5 returns without removing the head, so the next call asks about
                        // the same timestamp again.
                        return;
                    } else {
                        timestampQueue.lastPresentationTime = j3;
                        // This path skips the size check and onFrameRendered and passes -2 to the
                        // Scheduler.
                        highPrecisionTimestampMapper.remove();
                        VideoSinkImpl videoSink =
                                (VideoSinkImpl) wrapper.target;
                        for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) videoSink.listeners) {
                            VideoSinkListener listener = entry.listener;
                            entry.executor.execute(new ListenerEvent(entry, listener, 1));
                        }
                        VideoGraphBase graph = videoSink.videoGraphInput;
                        Check.checkNotNull(graph);
                        Scheduler Scheduler = (Scheduler) graph.getProcessor(graph.inputIndex);
                        Check.checkState(!Scheduler.renderFramesAutomatically, "Calling this method is not allowed when renderFramesAutomatically is enabled");
                        Scheduler.taskQueue.submit(new FrameRenderTask(1, -2L, Scheduler));
                    }
                } else {
                    // i is 1 for result 0 and 0 for result 1, so j6 below ends as -1 for result 0
                    // and as releaseInfo.releaseTimeNs for result 1.
                    int i = result == 0 ? 1 : 0;
                    timestampQueue.lastPresentationTime = j3;
                    long presentationTimeUs = highPrecisionTimestampMapper.remove();
                    // A size change that setPosition filed is reported only if it is known and
                    // differs from reportedSize, so a repeated size raises no event.
                    EventData h = (EventData) timestampQueue.videoSizeChanges.pollFloor(presentationTimeUs);
                    if (h != null && !h.equals(EventData.UNKNOWN) && !h.equals(timestampQueue.reportedSize)) {
                        timestampQueue.reportedSize = h;
                        wrapper.getClass();
                        TranscodeRequest maxWriteRequestSize = new TranscodeRequest();
                        // The width goes into rotation and the height into quality, with a
                        // raw-video mime type. The resulting Handle becomes currentFormat for
                        // later onFrameRendered calls.
                        maxWriteRequestSize.rotation = h.width;
                        maxWriteRequestSize.quality = h.height;
                        maxWriteRequestSize.filterGraph = MimeTypeNormalizer.normalize("video/raw");
                        Handle handle =
                                new Handle(maxWriteRequestSize);
                        VideoSinkImpl videoSink =
                                (VideoSinkImpl) wrapper.target;
                        videoSink.currentFormat =
                                handle;
                        for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) videoSink.listeners) {
                            VideoSinkListener listener = entry.listener;
                            entry.executor.execute(new ListenerEvent(entry, listener, h));
                        }
                    }
                    long j5 = -1;
                    if (i == 0) {
                        j5 = timestampQueue.releaseInfo.releaseTimeNs;
                    }
                    long j6 = j5;
                    FrameReleaseControl frameRateEstimator =
                            timestampQueue.releaseControl;
                    // firstFrameState is set to 3 on every release, so only the first release
                    // after another state sends event 2, and only when videoSize is set.
                    int i2 = frameRateEstimator.firstFrameState;
                    boolean z = i2 != 3;
                    frameRateEstimator.firstFrameState = 3;
                    frameRateEstimator.clock.getClass();
                    // lastReleaseRealtimeUs comes from SystemClock.elapsedRealtime in
                    // milliseconds, passed through LooperUtils.msToUs, not from the injected
                    // clock.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    frameRateEstimator.lastReleaseRealtimeUs = LooperUtils.msToUs(elapsedRealtime);
                    VideoSinkImpl videoSink = (VideoSinkImpl) wrapper.target;
                    if (z && videoSink.videoSize != null) {
                        for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) videoSink.listeners) {
                            VideoSinkListener listener = entry.listener;
                            entry.executor.execute(new ListenerEvent(entry, listener, 2));
                        }
                    }
                    if (videoSink.frameRenderer != null) {
                        Handle formatToUse = (Handle) videoSink.currentFormat;
                        if (formatToUse == null) {
                            // Before any size has been reported, onFrameRendered gets a Handle
                            // over an empty TranscodeRequest.
                            formatToUse = new Handle(new TranscodeRequest());
                        }
                        FrameRenderListener renderListener = videoSink.frameRenderer;
                        ClockSource clockSource = videoSink.clock;
                        clockSource.getClass();
                        renderListener.onFrameRendered(presentationTimeUs, System.nanoTime(), formatToUse, null);
                    }
                    VideoGraphBase outputGraph = videoSink.videoGraphInput;
                    Check.checkNotNull(outputGraph);
                    Scheduler scheduler = (Scheduler) outputGraph.getProcessor(outputGraph.inputIndex);
                    Check.checkState(!scheduler.renderFramesAutomatically, "Calling this method is not allowed when renderFramesAutomatically is enabled");
                    FrameRenderTask event = new FrameRenderTask(1, j6, scheduler);
                    scheduler.taskQueue.submit(event);
                }
            } else {
                return;
            }
        }
    }
}
