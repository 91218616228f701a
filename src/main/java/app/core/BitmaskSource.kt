package app.core

/**
 * A set of int positions as [collectBitmask] walks it: the explicit [indices] (may be null), then the
 * positions set in [lowBits] (bit n is offset + n) and in [highBits] (bit n is offset + 64 + n).
 */
class BitmaskSource(
    @JvmField val indices: IntArray?,
    @JvmField val lowBits: Long,
    @JvmField val highBits: Long,
    @JvmField val offset: Int,
)
