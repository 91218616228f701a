/*
 * Works as a single-argument callback whose behaviour is fixed by caseIndex. Most cases only cast
 * the argument and return Unit. The others build a string or a Boolean from it.
 */
package app.core

import com.ab.main.base.vo.WSResultIncomeVo
import kotlin.Unit

/**
 * 按 caseIndex 分派的多用途单参数回调。
 */
class ResultMapper(private val caseIndex: Int) : ProgressListener {
    override fun invoke(it: Any?): Any {
        when (caseIndex) {
            0 -> {
                val fd = it as ClickEvent
                fd.data as WSResultIncomeVo
                return Unit
            }
            1 -> { (it as Boolean); return Unit }
            2 -> { (it as Boolean); return Unit }
            3 -> { (it as Boolean); return Unit }
            4 -> { (it as Boolean); return Unit }
            5 -> {
                val item = it as RowPosition
                // A null or blank stableKey becomes "-", and centerY is truncated toward zero, so
                // a null key with centerY 12.7 gives "-@12".
                return "${item.stableKey?.takeIf { key -> key.isNotBlank() } ?: "-"}@${item.centerY.toInt()}"
            }
            // True only when the argument is null.
            6 -> return it == null
            7 -> { (it as Boolean); return Unit }
            8 -> {
                val hit = it as TextHit
                // True only for TIMESTAMP hits that carry a payload.
                return hit.mode == TimestampMode.TIMESTAMP && hit.payload != null
            }
            // Gives two lowercase hex digits; Java's formatter treats a negative byte as unsigned,
            // so 10 gives "0a" and -1 gives "ff".
            9 -> return "%02x".format(it as Byte)
            else -> { (it as Boolean); return Unit }
        }
    }
}
