/*
 * Animates a zoom on a CropZoomView over a fixed 200 ms by reposting itself to the view each
 * frame. The view is held weakly, so once it is collected the animation just stops. Each run eases
 * a scale offset from the elapsed time and applies the old scale plus that offset around the
 * target point. When the duration has passed it stops reposting and asks the view to fit the image
 * to the crop bounds.
 */
package app.core;

import java.lang.ref.WeakReference;

/**
         * Runs the zoom animation smoothly
         */
        public final class ZoomAnimationTask implements Runnable {

                public final WeakReference<CropZoomView> mCropImageViewReference;

                public final long mStartTime;

                public final long mDurationMs;

                public final float mOldScale;

                public final float mDeltaScale;

                public final float mTargetX;

                public final float mTargetY;

                public ZoomAnimationTask(CropZoomView cropImageView,
                                float oldScale, float deltaScale,
                                float targetX, float targetY) {

                        mCropImageViewReference = new WeakReference<>(cropImageView);
                        // The start time is taken at construction, so any delay before the first
                        // run counts against the 200 ms.
                        mStartTime = System.currentTimeMillis();
                        mDurationMs = 200L;
                        mOldScale = oldScale;
                        mDeltaScale = deltaScale;
                        mTargetX = targetX;
                        mTargetY = targetY;
                }

                @Override
                public void run() {

                        CropZoomView cropImageView = mCropImageViewReference.get();
                        if (cropImageView == null) {
                                return;
                        }

                        long elapsedMs = System.currentTimeMillis() - mStartTime;
                        // Elapsed time is clamped to the duration; for example, 250 ms elapsed
                        // becomes 200, which takes the final branch.
                        float currentMs = Math.min(mDurationMs, elapsedMs);
                        float durationMs = mDurationMs;
                        float newScale = EasingCurves.interpolate(currentMs, mDeltaScale, durationMs);

                        // The final frame does not apply the scale itself; it only calls
                        // setImageToWrapCropBounds.
                        if (currentMs < durationMs) {
                                cropImageView.applyZoom(mOldScale + newScale, mTargetX, mTargetY);
                                // Reposting to the view's queue runs the next frame later on that
                                // thread instead of looping here.
                                cropImageView.post(this);
                        } else {
                                cropImageView.setImageToWrapCropBounds(true);

                        }
                }
        }
