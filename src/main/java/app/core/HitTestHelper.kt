package app.core

object HitTestHelper {

    @JvmField
    val defaultHandler = DefaultHitHandler(3, null)

    /**
     * 持续读取事件，直到本轮所有 item 都满足按下条件，返回第一个 item。
     *
     * @param pending   true  = 要求 item 未被消费、之前未启用且当前已启用
     *                  false = 由 AudioSpeedProcessor.isStartPending 判定
     */
    suspend fun awaitFirstHit(
        source: HitSource,
        pending: Boolean,
        passMode: PassMode
    ): HitItem
    {
        while (true) {
            val event = source.next(passMode)

            val allHit = event.items.all { item ->
                if (pending) {
                    !(item.isStopPending || item.wasEnabled || !item.enabled)
                } else {
                    AudioSpeedProcessor.isStartPending(item)
                }
            }
            if (allHit) return event.items[0]
        }
    }

    /**
     * 所有 item 均已释放时返回第一个 item；任一 item 被消费或移出范围时返回 null。
     */
    suspend fun awaitAllHits(
        source: HitSource,
        passMode: PassMode
    ): HitItem? {
        while (true) {
            val event = source.next(passMode)
            // Released means not consumed, enabled on the previous event and disabled now; every
            // item must match before the first is returned.
            val allReleased = event.items.all { !(it.isStopPending || !it.wasEnabled || it.enabled) }
            if (allReleased) return event.items[0]

            for (item in event.items) {
                if (item.isStopPending) return null
                val size = source.owner.size
                val padding = source.touchPadding()
                var outside = true
                // Items not of type 1 use the processor's own bounds check; type 1 widens the box
                // by the touch padding on each side.
                if (!HitType.isSame(item.type, 1)) {
                    outside = AudioSpeedProcessor.isOutOfBounds(item, size)
                } else {
                    // 类型 1 按加上 padding 后的范围判断
                    val position = item.position
                    val x = PackedOffset.getX(position)
                    val y = PackedOffset.getY(position)
                    val left = -PackedSize.getWidth(padding)
                    // Size is packed with width in the high 32 bits and height in the low 32, e.g.
                    // 0x0000006400000032 gives width 100 and height 50.
                    val right = PackedSize.getWidth(padding) + (size shr 32).toInt()
                    val top = -PackedSize.getHeight(padding)
                    val bottom = PackedSize.getHeight(padding) + (size and 0xffffffffL).toInt()
                    // Edges are inclusive: a point exactly on left, right, top or bottom still
                    // counts as inside.
                    if (!(x < left) && !(x > right) && !(y < top) && !(y > bottom)) {
                        outside = false
                    }
                }
                if (outside) return null
            }

            // After the main pass, a consumption seen in the final pass also cancels the wait.
            val finalEvent = source.next(PassMode.Final)
            if (finalEvent.items.any { it.isStopPending }) return null
        }
    }
}
