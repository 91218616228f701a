/*
 * Fans video-frame and camera-motion callbacks out to up to two listeners each, and lets
 * handleMessage install those listeners. The first pair comes from a VideoOutput sent with message
 * type 10000, and both are cleared when that output is null. Type 7 sets the second video listener
 * and type 8 sets the second camera listener. Each callback reads the fields in turn and skips any
 * that are null, so the first listener is always called before the second.
 */
package app.core;

import android.media.MediaFormat;

public final class CompositeListener
        implements FrameListener,
        CameraListener,
        ListenerContract {
    /**
     * The first video and camera listeners are always replaced together from one VideoOutput,
     * while each of the second pair is set on its own.
     */
    public FrameListener firstVideoListener;
    public CameraListener firstCameraListener;
    public FrameListener secondVideoListener;
    public CameraListener secondCameraListener;

    @Override
    public final void onVideoFrameAvailable(
            long presentationTimeUs,
            long releaseTimeNs,
            Handle format,
            MediaFormat mediaFormat
    ) {
        FrameListener listener = firstVideoListener;
        if (listener != null)
            listener.onVideoFrameAvailable(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        listener = secondVideoListener;
        if (listener != null)
            listener.onVideoFrameAvailable(presentationTimeUs, releaseTimeNs, format, mediaFormat);
    }

    @Override
    public final void onCameraMotion(long timeUs, float[] rotation) {
        CameraListener listener = firstCameraListener;
        if (listener != null)
            listener.onCameraMotion(timeUs, rotation);
        listener = secondCameraListener;
        if (listener != null)
            listener.onCameraMotion(timeUs, rotation);
    }

    /**
     * Only the camera listeners receive reset; the video listeners have no reset path here.
     */
    @Override
    public final void reset() {
        CameraListener listener = firstCameraListener;
        if (listener != null)
            listener.reset();
        listener = secondCameraListener;
        if (listener != null)
            listener.reset();
    }

    /**
     * Any other message type is ignored. The casts throw ClassCastException if the payload is not
     * the listener type that the message type expects.
     */
    @Override
    public final void handleMessage(int messageType, Object message) {
        if (messageType == 7) {
            secondVideoListener = (FrameListener)message;
        } else if (messageType != 8) {
            if (messageType == 10000) {
                VideoOutput output = (VideoOutput)message;
                if (output == null) {
                    firstVideoListener = null;
                    firstCameraListener = null;
                } else {
                    firstVideoListener = output.getVideoFrameMetadataListener();
                    firstCameraListener = output.getCameraMotionListener();
                }
            }
        } else {
            secondCameraListener = (CameraListener)message;
        }
    }
}
