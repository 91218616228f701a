package app.core

/** Floating window behaviour: its anchor and whether a released drag snaps to the nearer side edge. */
class FloatConfig(@JvmField val anchor: FloatAnchor, @JvmField val enabled: Boolean) {
    companion object {
        @JvmField
        val DEFAULT = FloatConfig(FloatAnchor.CENTER_TOP, true)
    }
}
