/*
 * Animates the held settler to the threshold value using the shared settle animation spec.
 */
package app.core

class FloatSettleJob(
    private val floatType: FloatSettler,
    private val threshold: Float,
) {
    suspend fun settle() {
        floatType.animateTo(
            target = threshold,
            spec = FloatAnimSpecs.SETTLE,
        )
    }
}
