package com.ab.main.base.vo

/**
 * A media file found in a web page: its title, download url, file extension with the dot (".mp3")
 * and type, one of CommonContent.HtmlContentType (AUDIO, VIDEO, PIC).
 */
class HtmlFindContentVo {
    var title = ""
    var url = ""
    var filenameExtension = ""
    var type = 0
}
