/*
 * Formats durations as mm:ss, hh:mm:ss, 分/秒 text or mm:ss.hh; millisecond inputs are truncated by
 * integer division before formatting.
 */
package com.ab.main.base.utils

object SongTimeFormatUtil {
    fun milliSecs2SongTime(milliSecs: Int): String {
        return secs2SongTime(milliSecs / 1000)
    }

    /**
     * Minutes are not wrapped into hours: 3,725 s gives "62:05".
     */
    fun secs2SongTime(time: Int): String {
        val tempSec =
            if (time % 60 < 10) "0${time % 60}" else "${time % 60}"
        val tempMin =
            if (time / 60 < 10) "0${time / 60}" else "${time / 60}"
        return "$tempMin:$tempSec"
    }

    fun convertToHMS(timeInMillis: Long): String {
        val hours = timeInMillis / (1000 * 60 * 60);
        val minutes = (timeInMillis % (1000 * 60 * 60)) / (1000 * 60);
        val seconds = ((timeInMillis % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        // The hour field appears only when it is non-zero: 3,725,000 ms gives "01:02:05" and
        // 125,000 ms gives "02:05".
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    fun secs2DubShowTime(time: Int): String {
        val tempSec = time % 60
        val tempMin = time / 60
        return if (tempMin > 0) {
            "${tempMin}分${tempSec}秒"
        } else {
            "${tempSec}秒"
        }
    }

    fun milliSecs2DubShowTime(time: Int): String {
        val secs = time / 1000
        // Adds hundredths as a Float fraction. For 65,430 ms, secs is 65 and 43/100.0 + 5 gives
        // 5.43, so the result is "1分5.43秒"; an exact 5,000 ms prints "5.0秒".
        val tempSec = time % 1000 / 10 / 100.0F + secs % 60
        val tempMin = secs / 60
        return if (tempMin > 0) {
            "${tempMin}分${tempSec}秒"
        } else {
            "${tempSec}秒"
        }
    }

    fun milliSecs2AdjustTime(time: Int): String {
        val secs = time / 1000
        // This value is hundredths of a second, zero-padded to two digits. For example, 5,050 ms gives
        // "00:05.05".
        val hundredths = (time % 1000 / 10).toString().padStart(2, '0')
        val tempSec = secs % 60
        val tempMin = secs / 60
        // Minutes are zero-padded to two digits but not capped: 65,050 ms gives "01:05.05".
        return "${if (tempMin < 10) "0$tempMin" else "$tempMin"}:${if (tempSec < 10) "0$tempSec" else "$tempSec"}.$hundredths"
    }
}
