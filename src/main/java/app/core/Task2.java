/*
 * Receives video frames through a Surface backed by a SurfaceTexture, which is bound to a newly
 * created external OES texture. onFrame records each incoming frame and, unless directOutput is
 * set, queues it. The work is posted as tasks to the Exchange. renderFrame latches one texture
 * update for one pending frame, reads the texture transform, can snap the crop scales to aligned
 * sizes, and presents the texture at a computed time. onPause blocks its caller on a latch, which
 * drainFrames releases once updates are consumed or FRAME_WAIT_MS has passed. stop releases the
 * texture, surface and timer.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class Task2 extends FloatSessionBase {
    /**
     * The wait in drainFrames is capped at 10000 ms in debug builds and 500 ms otherwise.
     */
    public static final long FRAME_WAIT_MS = LooperUtils.isDebugBuild() ? 10000 : 500;

    // Transform matrix entries that must be zero for a pure scale/translate transform.
    public static final int[] SUPPORTED_FORMATS = {2, 3, 6, 7, 8, 9, 11, 14};

    /**
     * A single timer thread, which drainFrames uses to schedule another pass 10 ms later while
     * queued frames remain.
     */
    public final ScheduledExecutorService timerExecutor;
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;
    public final int textureId;
    public final float[] transformMatrix;
    public final boolean directOutput;
    public final boolean correctCrop;
    public final ConcurrentLinkedQueue frameQueue;
    public final MediaSpec spec;
    /**
     * renderFrame draws only when this count and pendingUpdates are both nonzero.
     */
    public int pendingFrames;
    /**
     * The frame being presented; while it is non-null, renderFrame draws nothing.
     */
    public Task currentFrame;
    public Task latestFrame;
    /**
     * Texture updates not yet latched; each updateTexImage call consumes one.
     */
    public int pendingUpdates;
    // -9223372036854775807L marks that no wait is in progress.
    public long waitStartMs;
    public ScheduledFuture pendingTask;
    public boolean released;
    public boolean stopping;
    public Listener renderer;
    public final Exchange exchange;

    public Task2(MediaSpec spec, Exchange exchange, boolean directOutput,
          boolean correctCrop) throws Failure {
        super(exchange);
        this.exchange = exchange;
        this.spec = spec;
        this.directOutput = directOutput;
        this.correctCrop = correctCrop;
        // glGenTextures needs a GL context current on this thread; a GL error here surfaces as
        // Failure before any SurfaceTexture is created.
        try {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            GlErrors.checkError();
            textureId = ids[0];
            GlErrors.configureTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0], GLES20.GL_LINEAR);
        } catch (GlException e) {
            throw new Failure(e);
        }
        surfaceTexture = new SurfaceTexture(textureId);
        transformMatrix = new float[16];
        frameQueue = new ConcurrentLinkedQueue<>();
        timerExecutor = Executors
                .newSingleThreadScheduledExecutor(new NamedThreadFactory2(2, "ExtTexMgr:Timer"));
        surfaceTexture.setOnFrameAvailableListener(new FrameListener(this, exchange));
        surface = new Surface(surfaceTexture);
        waitStartMs = -9223372036854775807L;
    }

    /**
     * Searches power-of-two alignments from 2 to 256, each with crops of 0 to 2 pixels, for a
     * ratio equal to scale within 1e-9. A match returns the uncropped ratio at that alignment;
     * otherwise scale comes back unchanged. Example: dimension 1080 rounds up to 1088 at alignment
     * 16, so a scale of 1079/1088 matches with a 1 pixel crop and returns 1080/1088, about 0.9926.
     */
    public static float closestAlignedScale(float scale, int dimension) {
        float bestScale = 1;
        float bestDelta = 1;
        for (int alignment = 2; alignment <= 256; alignment *= 2) {
            int alignedDim = (dimension + alignment - 1) / alignment * alignment;
            for (int offset = 0; offset <= 2; ++offset) {
                float candidate = (dimension - offset) / (float) alignedDim;
                // The strict comparison keeps the first candidate found, at the smallest
                // alignment, when two are equally close.
                if (Math.abs(candidate - scale) < Math.abs(bestDelta - scale)) {
                    bestDelta = candidate;
                    bestScale = dimension / (float) alignedDim;
                }
            }
        }
        return Math.abs(bestDelta - scale) > 1.0E-9F ? scale : bestScale;
    }

    public final void onBind(GlProgram bound) {
        RenderTask task = new RenderTask(this, 1, bound);
        ((Exchange) target).post(task);
    }

    @Override
    public final void onReady() {
        ActionTask2 task = new ActionTask2(this, 3);
        ((Exchange) target).post(task);
    }

    public final void renderFrame() {
        // Nothing is drawn unless a frame and a texture update are both pending and no frame is
        // still in flight.
        if (pendingFrames == 0 || pendingUpdates == 0 || currentFrame != null) {
            return;
        }
        surfaceTexture.updateTexImage();
        --pendingUpdates;
        // In direct mode the most recent frame is used. Otherwise the queue head is read but left
        // in place until after presentation, and element() throws if the queue is empty.
        Task frame = directOutput ? latestFrame : (Task) frameQueue.element();
        currentFrame = frame;
        --pendingFrames;
        surfaceTexture.getTransformMatrix(transformMatrix);
        // getTimestamp is in nanoseconds; for example, 2,000,000 ns with frame.timestampUs 500
        // gives 2500 µs.
        long presentationTimeUs =
                surfaceTexture.getTimestamp() / 1000 + frame.timestampUs;
        // The 4x4 matrix is column-major. The checks accept only scale and translation: scales on
        // 0 and 5 with offsets on 12 and 13, or axes swapped with scales on 1 and 4.
        if (correctCrop) {
            boolean error = transformMatrix.length != 16;
            for (int value : SUPPORTED_FORMATS) {
                error |= Math.abs(transformMatrix[value]) > 1.0E-9F;
            }
            error |= Math.abs(transformMatrix[10] - 1) > 1.0E-9F;
            error |= Math.abs(transformMatrix[15] - 1) > 1.0E-9F;
            int primaryIndex;
            int primaryOffsetIndex;
            int secondaryIndex;
            int secondaryOffsetIndex;
            if (Math.abs(transformMatrix[0]) > 1.0E-9F && Math.abs(transformMatrix[5]) > 1.0E-9F) {
                error |= Math.abs(transformMatrix[1]) > 1.0E-9F;
                error |= Math.abs(transformMatrix[4]) > 1.0E-9F;
                primaryIndex = 0;
                primaryOffsetIndex = 12;
                secondaryIndex = 5;
                secondaryOffsetIndex = 13;
            } else if (Math.abs(transformMatrix[1]) > 1.0E-9F &&
                    Math.abs(transformMatrix[4]) > 1.0E-9F) {
                error |= Math.abs(transformMatrix[0]) > 1.0E-9F;
                error |= Math.abs(transformMatrix[5]) > 1.0E-9F;
                primaryIndex = 1;
                primaryOffsetIndex = 13;
                secondaryIndex = 4;
                secondaryOffsetIndex = 12;
            } else {
                // Neither layout matches; the -1 indices are never read, because the error path
                // skips the correction.
                error = true;
                secondaryOffsetIndex = -1;
                secondaryIndex = -1;
                primaryOffsetIndex = -1;
                primaryIndex = -1;
            }
            // On any mismatch, the matrix is used as getTransformMatrix returned it.
            if (error) {
                synchronized (Trace2.class) {}
            } else {
                float primaryScale = transformMatrix[primaryIndex];
                float primaryOffset = transformMatrix[primaryOffsetIndex];
                // Only a scale whose magnitude is below 1 is snapped; a scale of exactly 1 is
                // kept.
                if (Math.abs(primaryScale) + 1.0E-9F < 1) {
                    // copySign keeps a negative scale negative after snapping. The primary axis is
                    // snapped against frame width and the secondary against frame height.
                    float adjusted = Math.copySign(
                            closestAlignedScale(Math.abs(primaryScale), frame.width),
                            primaryScale);
                    // The offset is recomputed with ErrorLog.blend from the old scale, the new
                    // scale and 0.5, and then both entries are written back.
                    float correctedOffset = ErrorLog.blend(primaryScale, adjusted, 0.5F, primaryOffset);
                    synchronized (Trace2.class) {}
                    transformMatrix[primaryIndex] = adjusted;
                    transformMatrix[primaryOffsetIndex] = correctedOffset;
                }
                float secondaryScale = transformMatrix[secondaryIndex];
                float secondaryOffset = transformMatrix[secondaryOffsetIndex];
                if (Math.abs(secondaryScale) + 1.0E-9F < 1) {
                    float adjusted = Math.copySign(
                            closestAlignedScale(Math.abs(secondaryScale), frame.height),
                            secondaryScale);
                    float correctedOffset = ErrorLog.blend(secondaryScale, adjusted, 0.5F, secondaryOffset);
                    synchronized (Trace2.class) {}
                    transformMatrix[secondaryIndex] = adjusted;
                    transformMatrix[secondaryOffsetIndex] = correctedOffset;
                }
            }
        }
        ((GlProgram) renderer).program.setFloatsUniform(transformMatrix, "uTexTransformationMatrix");
        ((ShaderProgramBase) renderer).present(spec, new GlFramebuffer(textureId, -1, frame.width, frame.height),
                presentationTimeUs);
        // In queued mode, the frame just drawn leaves the queue only after presentation.
        if (!directOutput) {
            Checks.checkNotNull((Task) frameQueue.remove());
        }
        Trace2.flush();
    }

    /**
     * Drops every queued frame and resets the frame count and current frame before detaching, so
     * renderFrame draws nothing until new frames arrive.
     */
    @Override
    public final void removeListener() {
        pendingFrames = 0;
        currentFrame = null;
        frameQueue.clear();
        latestFrame = null;
        super.removeListener();
    }

    @Override
    public final Surface getSurface() {
        return surface;
    }

    public final void onInputSizeChanged(GlFramebuffer framebuffer) {
        ActionTask2 task = new ActionTask2(this, 1);
        ((Exchange) target).post(task);
    }

    /**
     * Reports the number of queued frames; in direct mode onFrame never queues, so the count stays
     * 0.
     */
    @Override
    public final int getType() {
        return frameQueue.size();
    }

    /**
     * Latches every pending update, dropping one queue entry for each. While frames remain and
     * less than FRAME_WAIT_MS has passed since the first such pass, a TaskRunner3 holding the same
     * latch is scheduled 10 ms later. Otherwise the wait clock is reset and the latch is released.
     */
    public final void drainFrames(CountDownLatch latch) {
        while (pendingUpdates > 0) {
            --pendingUpdates;
            surfaceTexture.updateTexImage();
            frameQueue.poll();
        }
        if (!frameQueue.isEmpty() && (waitStartMs == -9223372036854775807L ||
                System.currentTimeMillis() - waitStartMs < FRAME_WAIT_MS)) {
            if (waitStartMs == -9223372036854775807L) {
                waitStartMs = System.currentTimeMillis();
            }
            TaskRunner3 task = new TaskRunner3(this, 19,  latch);
            timerExecutor.schedule(task, 10L, TimeUnit.MILLISECONDS);
        } else {
            waitStartMs = -9223372036854775807L;
            latch.countDown();
        }
    }

    @Override
    public final void onStop() {
        ActionTask2 task = new ActionTask2(this, 5);
        ((Exchange) target).post(task);
    }

    /**
     * latestFrame is always overwritten, so in direct mode only the newest frame is kept; action 0
     * is then posted to the Exchange.
     */
    @Override
    public final void onFrame(Task frame) {
        latestFrame = frame;
        if (!directOutput) {
            frameQueue.add(frame);
        }
        ActionTask2 task = new ActionTask2(this, 0);
        ((Exchange) target).post(task);
    }

    /**
     * Releases the SurfaceTexture and its Surface, then shuts down the timer and cancels any
     * pending scheduled pass.
     */
    @Override
    public final void stop() {
        surfaceTexture.release();
        surface.release();
        timerExecutor.shutdownNow();
    }

    /**
     * Blocks the calling thread until the latch posted with Task3 is counted down. On interrupt,
     * the interrupt flag is restored, a warning is logged and the method returns without waiting
     * further.
     */
    @Override
    public final void onPause() {
        CountDownLatch latch = new CountDownLatch(1);
        Task3 task =
                new Task3(this, latch, 0);
        ((Exchange) target).post(task);
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            AppLog.logWarning("Interrupted when waiting for MediaCodec frames to arrive.");
        }
    }
}
