/*
 * Turns a chunk of recorded bytes into decibels, then into a 0–7 level or a wave height.
 */
package com.ab.main.ui.utils.record

import com.ab.main.base.utils.log

object VolumeDBUtil {

    fun getVolumeDB(read: Int, buffer: ByteArray): Double {
        var sum = 0L
        // Squares every signed byte of the whole array, not 16-bit samples, then divides by read;
        // for example, all bytes 10 with read equal to the size gives 100, which is 20 dB.
        buffer.forEach {
            sum += it * it
        }
        val amplitude: Double = sum / read.toDouble()
        var e: Double
        e = 10 * Math.log10(amplitude)
        if(e < 0) e = 0.0
        return e
    }

    fun getVolumeLevel(read: Int, buffer: ByteArray): Int {
        val db = getVolumeDB(read, buffer)
        // Steps of 6 dB above 25 dB: 49 dB gives 4, and 67 dB or more is capped at 7.
        var volume = (db.toInt() - 25) / 6
        if (volume < 0) {
            volume = 0
        } else if (volume > 7) {
            volume = 7
        }
        log("volume===>>" + volume)
        return volume
    }


    fun getAudioWaveData(read: Int, buffer: ByteArray):Short{
        val db = getVolumeDB(read, buffer)
        // Below 30 dB this gives 0; above that, 30 units per dB, so 40 dB gives 300.
        val waveData:Short = (((if(db < 30) 30.0 else db) - 30) * 30).toInt().toShort()
        return waveData
    }


}
