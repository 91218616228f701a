package com.ab.main.base.vo

/** Format properties of an audio file as probed by FFprobe. */
class SongInfoVo {
    var tags: SongTagsInfoVo? = null
}
