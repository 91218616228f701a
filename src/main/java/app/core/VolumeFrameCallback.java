/*
 * Runs one animation frame for AudioVolumeBarsView. It clears the view's scheduled flag, updates
 * the height arrays in place, and sets the flag again when it reposts itself. It keeps reposting
 * until the bars settle or the view is detached.
 */
package app.core;

import android.view.Choreographer;

import com.ab.main.base.view.AudioVolumeBarsView;

/**
 * Frame step of the volume bars (kind 1): the peak follows the latest level and decays, each bar
 * eases toward its share of the peak (middle bars tallest), and frames keep coming while the bars move.
 */
public final class VolumeFrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final AudioVolumeBarsView view;

    public VolumeFrameCallback(int kind, AudioVolumeBarsView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        AudioVolumeBarsView v = view;
        v.isFrameScheduled = false;
        // The first frame, which has no earlier time to compare with, assumes 16 ms.
        float elapsedMs = v.lastFrameTime == 0L ? 16f : (frameTimeNanos - v.lastFrameTime) / 1_000_000f;
        v.lastFrameTime = frameTimeNanos;
        // The peak falls by 10% per frame unless the current level is higher.
        v.peakLevel = Math.max(v.level, v.peakLevel * 0.9f);
        float height = Math.max(v.getHeight() - v.getPaddingTop() - v.getPaddingBottom(), v.minBarHeight);
        // ease is the fraction of the gap closed this frame: 16 ms gives 0.2, and 80 ms or more
        // closes the gap fully.
        float ease = Math.min(1f, elapsedMs / 80f);
        float[] bars = v.barHeights;
        float[] targets = v.targetHeights;
        float middle = (bars.length - 1) / 2f;
        boolean moving = v.peakLevel > 0.01f;
        for (int i = 0; i < bars.length && i < targets.length; i++) {
            // shape is 1 in the middle and falls toward the ends. With 5 bars the middle is 2, so
            // bar 0 gets 1 - 0.5*2/3, about 0.67.
            float shape = 1f - 0.5f * Math.abs(i - middle) / (middle + 1f);
            targets[i] = v.minBarHeight + (height - v.minBarHeight) * v.peakLevel * shape;
            bars[i] += (targets[i] - bars[i]) * ease;
            if (Math.abs(targets[i] - bars[i]) > 0.5f) {
                moving = true;
            }
        }
        v.level *= 0.85f;
        v.invalidate();
        if (moving && v.isAttachedToWindow()) {
            v.isFrameScheduled = true;
            v.choreographer.postFrameCallback(this);
        }
    }
}
