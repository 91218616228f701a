package app.core

class SetScaleCoroutine(
    private val holder: ScaleHolder,
    private val scale: Float,
    private val spec: ScaleSpec
) {
    suspend fun run() {
        // Animates the holder's animator toward the scale using the given spec.
        FloatAnimator.animateTo(holder.animator as FloatAnimator, scale, spec)
    }
}
