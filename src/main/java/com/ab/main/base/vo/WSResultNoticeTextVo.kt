package com.ab.main.base.vo

/** One line of WS_GET_NOTICE_TEXT_LIST: the marquee text and the page it opens. */
class WSResultNoticeTextVo {
    var content = ""
    var targetUrl = ""
}
