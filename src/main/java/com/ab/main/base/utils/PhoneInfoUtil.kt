/*
 * Turns device storage and memory totals into coarse size labels. Each method reads a byte count
 * from the platform, walks a descending chain of GiB thresholds and returns the label of the first
 * threshold exceeded. It returns "0GB" if the read throws.
 */
package com.ab.main.base.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs

class PhoneInfoUtil {

    fun getROMSize(): String {
        var ROMSize = ""
        try {
            val path = Environment.getDataDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            // This is the total size of the data partition in bytes (block size times block
            // count), not the free space.
            val value = blockSize * totalBlocks
            // The result stays "0GB" when the partition is 1 GiB or smaller.
            ROMSize = "0GB"
            // 1024*1024*1024 is 1,073,741,824 and fits in an Int; multiplying by a Long makes the
            // product Long, so 2,048 GiB does not overflow. Labels sit one tier above their
            // threshold: a 119 GiB partition passes > 64 GiB and yields "128GB", and anything
            // between 1 and 16 GiB yields "16GB".
            if (value > (1024 * 1024 * 1024) * 2048L) {
                ROMSize = "2T+"
            } else if (value > (1024 * 1024 * 1024) * 1024L) {
                ROMSize = "2T"
            } else if (value > (1024 * 1024 * 1024) * 512L) {
                ROMSize = "1T"
            } else if (value > (1024 * 1024 * 1024) * 256L) {
                ROMSize = "512GB"
            } else if (value > (1024 * 1024 * 1024) * 128L) {
                ROMSize = "256GB"
            } else if (value > (1024 * 1024 * 1024) * 64L) {
                ROMSize = "128GB"
            } else if (value > (1024 * 1024 * 1024) * 32L) {
                ROMSize = "64GB"
            } else if (value > (1024 * 1024 * 1024) * 16L) {
                ROMSize = "32GB"
            } else if (value > (1024 * 1024 * 1024) * 1L) {
                ROMSize = "16GB"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ROMSize = "0GB"
        }

        return ROMSize
    }

    //RAM
    fun getRAMSize(activity: Activity): String {
        var RAMSize = ""
        try {
            val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            am.getMemoryInfo(mi)
            RAMSize = "1GB-"
            // totalMem is the kernel-accessible memory in bytes. For example, 7.5 GiB passes > 6
            // GiB and reads "8GB", while 1 GiB or less keeps "1GB-".
            if (mi.totalMem > (1024 * 1024 * 1024) * 18L) {
                RAMSize = "20GB"
            } else if (mi.totalMem > (1024 * 1024 * 1024) * 16L) {
                RAMSize = "18GB"
            } else if (mi.totalMem > (1024 * 1024 * 1024) * 14L) {
                RAMSize = "16GB"
            } else if (mi.totalMem > (1024 * 1024 * 1024) * 12L) {
                RAMSize = "14GB"
            } else if (mi.totalMem > (1024 * 1024 * 1024) * 8L) {
                RAMSize = "12GB"
            } else if (mi.totalMem > (1024 * 1024 * 1024) * 6L) {
                RAMSize = "8GB"
            } else if (mi.totalMem > (1024 * 1024 * 1024) * 4L) {
                RAMSize = "6GB"
            } else if (mi.totalMem > (1024 * 1024 * 1024) * 3L) {
                RAMSize = "4GB"
            } else if (mi.totalMem > (1024 * 1024 * 1024) * 2L) {
                RAMSize = "3GB"
            } else if (mi.totalMem > (1024 * 1024 * 1024)) {
                RAMSize = "2GB"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            RAMSize = "0GB"
        }

        return RAMSize
    }
}
