package com.ab.main.base.vo

/** One banner of WS_GET_NOTICE_BANNER_LIST: the image to show and the page it opens. */
class WSResultNoticeBannerVo {
    var cover = ""
    var targetUrl = ""
}
