package app.core

/**
 * 依次发射 [BitmaskSource] 中的位置：
 *  - 先发射 [BitmaskSource.indices]（非 null 时）中的全部值；
 *  - 再发射 [BitmaskSource.lowBits] 中置位的位序号加 [BitmaskSource.offset]；
 *  - 最后发射 [BitmaskSource.highBits] 中置位的位序号加 64 和 [BitmaskSource.offset]。
 */
suspend fun collectBitmask(source: BitmaskSource, collector: Collector) {
    val indices = source.indices
    if (indices != null) {
        for (idx in indices) {
            collector.emit(idx)
        }
    }
    val low = source.lowBits
    // Zero masks are skipped entirely; each set bit n gives offset + n, e.g. offset 10 with
    // lowBits 0b101 emits 10 and 12.
    if (low != 0L) {
        for (bit in 0 until 64) {
            if ((low and (1L shl bit)) != 0L) {
                collector.emit(source.offset + bit)
            }
        }
    }
    val high = source.highBits
    if (high == 0L) return
    // highBits continues after lowBits, so bit n gives offset + 64 + n; bit 0 with offset 10 emits
    // 74.
    for (bit64 in 0 until 64) {
        if ((high and (1L shl bit64)) != 0L) {
            collector.emit(source.offset + (64 + bit64))
        }
    }
}
