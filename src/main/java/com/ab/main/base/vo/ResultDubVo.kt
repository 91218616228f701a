package com.ab.main.base.vo

/** One dub track of the online library; duration is in milliseconds. */
class ResultDubVo {
    var dubId = 0
    var name: String? = null
    var duration = 0
    var isPlaying = false
}
