/*
 * An immutable settings value for a floating window. DEFAULT pairs CENTER_TOP with edge snapping
 * turned on and is created once in the companion object.
 */
package app.core

/** Floating window behaviour: its anchor and whether a released drag snaps to the nearer side edge. */
class FloatConfig(@JvmField val anchor: FloatAnchor, @JvmField val enabled: Boolean) {
    /** The top offset a centre-top window is kept at (0: at the top of the screen). */
    @JvmField val offsetY: Int = 0

    companion object {
        @JvmField
        val DEFAULT = FloatConfig(FloatAnchor.CENTER_TOP, true)
    }
}
