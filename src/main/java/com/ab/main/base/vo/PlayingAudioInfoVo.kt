/*
 * Holds duration, paths, file, artist and name of one audio item.
 */
package com.ab.main.base.vo

import java.io.File

class PlayingAudioInfoVo {
    var duration:Int = 0
    var audioPath = ""
    var audioFile:File = File("")
    var coverImagePath = ""
    var artist = ""
    var audioName = ""
}
