package com.ab.main.base.vo

/** One audio stream as probed by FFprobe; the numbers arrive as text except the channel count. */
class AudioInfoVo {
    var bit_rate = ""
    var bits_per_raw_sample = ""
    var sample_rate = ""
    var channels = 0
}
