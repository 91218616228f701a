/*
 * Compose pointer helpers that wait until every change in a pointer event meets a press or release
 * condition. awaitFirstHit loops until all changes count as a down and returns the first change.
 * awaitAllHits loops until all changes are released and returns the first. It returns null once
 * any change is consumed or moves out of bounds. defaultHandler is an empty press handler.
 */
package app.core

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as HitSource
import androidx.compose.ui.input.pointer.PointerEventPass as PassMode
import androidx.compose.ui.input.pointer.PointerInputChange as HitItem
import androidx.compose.ui.input.pointer.PointerType as HitType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds

object HitTestHelper {

    @JvmField
    val defaultHandler: suspend PressGestureScope.(Offset) -> Unit = {}

    /**
     * 持续读取事件，直到本轮所有 item 都满足按下条件，返回第一个 item。
     *
     * @param pending   true  = 要求 item 未被消费、之前未启用且当前已启用
     *                  false = 由 AudioSpeedProcessor.isStartPending 判定
     */
    suspend fun HitSource.awaitFirstHit(
        pending: Boolean,
        passMode: PassMode
    ): HitItem
    {
        while (true) {
            val event = awaitPointerEvent(passMode)

            val allHit = event.changes.all { item ->
                if (pending) {
                    // A change qualifies only when it is unconsumed, was not pressed before and is
                    // pressed now.
                    !(item.isConsumed || item.previousPressed || !item.pressed)
                } else {
                    // Consumption is ignored in this branch, so any change that went from up to
                    // down counts.
                    item.changedToDownIgnoreConsumed()
                }
            }
            if (allHit) return event.changes[0]
        }
    }

    /**
     * 所有 item 均已释放时返回第一个 item；任一 item 被消费或移出范围时返回 null。
     */
    suspend fun HitSource.awaitAllHits(
        passMode: PassMode
    ): HitItem? {
        while (true) {
            val event = awaitPointerEvent(passMode)
            // Released means unconsumed, pressed before and up now.
            val allReleased = event.changes.all { !(it.isConsumed || !it.previousPressed || it.pressed) }
            if (allReleased) return event.changes[0]

            for (item in event.changes) {
                if (item.isConsumed) return null
                val size = this.size
                val padding = extendedTouchPadding
                var outside = true
                // Non-touch pointers use the plain bounds, while touch pointers get
                // extendedTouchPadding on every side. For a 100 by 50 area with 10 by 5 padding,
                // the touch range is -10..110 on x and -5..55 on y, so a touch at x = -8 stays
                // inside.
                if (item.type != HitType.Touch) {
                    outside = item.isOutOfBounds(size)
                } else {
                    // 类型 1 按加上 padding 后的范围判断
                    val position = item.position
                    val x = position.x
                    val y = position.y
                    val left = -padding.width
                    val right = padding.width + size.width
                    val top = -padding.height
                    val bottom = padding.height + size.height
                    // Edges are inclusive, so a point exactly on a boundary still counts as
                    // inside.
                    if (!(x < left) && !(x > right) && !(y < top) && !(y > bottom)) {
                        outside = false
                    }
                }
                if (outside) return null
            }

            // Reading the same event on the Final pass shows whether another handler consumed it
            // in a later pass; if one did, the wait ends with null.
            val finalEvent = awaitPointerEvent(PassMode.Final)
            if (finalEvent.changes.any { it.isConsumed }) return null
        }
    }
}
