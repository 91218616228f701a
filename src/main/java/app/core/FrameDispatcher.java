/*
 * Choreographer frame callback that serves two targets. It either pushes the player's current
 * position into an AudioPlayerController each frame, or animates an AudioVolumeBarsView's bar
 * heights toward a level-driven shape. In both cases it reposts itself only while its target still
 * wants frames, so the loop ends on its own once playback stops or the bars settle.
 */
package app.core;

import android.view.Choreographer;

import com.ab.main.base.view.AudioVolumeBarsView;

public final class FrameDispatcher implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // kind 0 drives the playback position updates, any other kind animates the volume bars
        switch (kind) {
            case 0 -> {
                AudioPlayerController controller = (AudioPlayerController) target;
                // Returning without reposting is what ends the loop; something else must post this
                // callback again to restart updates.
                if (!controller.frameUpdatesEnabled) {
                    return;
                }
                PlaybackController playback = controller.controller;
                if (playback == null || !playback.delegate.isLoaded() || !playback.isActive()) {
                    return;
                }
                long position = playback.getCurrentPosition();
                controller.updateState((int) position, true);
                // Reposted only after a successful update, so an unloaded or inactive player stops
                // the loop.
                controller.choreographer.postFrameCallback(this);
            }
            default -> {
                AudioVolumeBarsView view = (AudioVolumeBarsView) target;
                if (!view.isFrameScheduled) {
                    return;
                }
                // Advances the animation clock by a fixed 16 per frame rather than using
                // frameTimeNanos, so the wave speed follows the frame count.
                view.lastFrameTime += 16L;
                float nextPeak = Interpolation.lerp(view.level, view.peakLevel, 0.28f, view.peakLevel);
                view.peakLevel = nextPeak;
                float availableHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
                float maxBarHeight = availableHeight * 0.82f;
                // Below this peak the bars drop to their minimum height with no wave motion, which
                // lets the settle check below end the loop.
                boolean isIdle = view.peakLevel < 0.04f;
                float centerIndex = (view.barCount - 1) / 2.0f;
                // The max keeps the divisor at least 1; with barCount 1, centerIndex is 0, and for
                // barCount 5 it is 2, so the end bars get distance 1.
                float halfSpan = MathUtils.max(centerIndex, 1.0f);
                for (int i = 0; i < view.barHeights.length; i++) {
                    float distance = Math.abs(i - centerIndex) / halfSpan;
                    // The centre bar keeps full weight and the end bars get 0.58, giving a peaked
                    // shape.
                    float shapeWeight = 1.0f - (distance * 0.42f);
                    float motionWeight = isIdle ? 1.0f :
                        0.86f + (((float) Math.sin((view.lastFrameTime * 0.007f) + (i * 0.85f))) * 0.14f);
                    float growth = isIdle ? 0.0f :
                        (maxBarHeight - view.minBarHeight) * view.peakLevel * shapeWeight * motionWeight;
                    view.targetHeights[i] = view.minBarHeight + growth;
                    view.barHeights[i] = Interpolation.lerp(view.targetHeights[i], view.barHeights[i], 0.38f, view.barHeights[i]);
                }
                view.invalidate();
                Choreographer choreographer = view.choreographer;
                // The bars settle only when every height is within 0.5 of minBarHeight; any bar
                // still easing down keeps the frames running.
                if (isIdle) {
                    boolean settled = true;
                    for (float height : view.barHeights) {
                        if (!(Math.abs(height - view.minBarHeight) < 0.5f)) {
                            settled = false;
                            break;
                        }
                    }
                    if (settled && view.isFrameScheduled) {
                        view.isFrameScheduled = false;
                        choreographer.removeFrameCallback(view.frameCallback);
                    }
                }
                // Reposts unless the settle check just cleared the flag or it was cleared
                // elsewhere.
                if (view.isFrameScheduled) {
                    choreographer.postFrameCallback(this);
                }
            }
        }
    }
}
