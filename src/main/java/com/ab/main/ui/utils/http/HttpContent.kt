/*
 * Collects the server API address, a fixed Long named AGREEMENT_UPDATE_TIME and the WS_* string
 * constants, each of which holds exactly its own name. The gateway URL is read through a getter,
 * so its base can be swapped without rebuilding.
 */
package com.ab.main.ui.utils.http

object HttpContent {
    private const val BASE_URL = "https://server.example"
    const val AGREEMENT_UPDATE_TIME = 1744506515001L

    /**
     * Computed on every access: the app.api.base system property, when set, replaces BASE_URL, and
     * the gateway path is always appended, so the property should carry no trailing slash or the
     * URL gets a double slash.
     */
    val URL_SERVER_BASE get() = (System.getProperty("app.api.base") ?: BASE_URL) + "/gateway/ws/api.do"

    /**
     * Every value below equals its constant name character for character, including the SUPPER
     * spelling in the last one, and new entries should follow the same rule.
     */
    const val WS_VERSION = "WS_VERSION"

    const val WS_LOGIN = "WS_LOGIN"

    const val WS_QUERY_INSTRUCTION = "WS_QUERY_INSTRUCTION"
    const val WS_GET_COS_TOKEN = "WS_GET_COS_TOKEN"

    const val WS_PRE_PUBLISH_AUDIO = "WS_PRE_PUBLISH_AUDIO"

    const val WS_GET_PRE_PUBLISH_AUDIO = "WS_GET_PRE_PUBLISH_AUDIO"
    const val WS_GET_DUB_LIST = "WS_GET_DUB_LIST"
    const val WS_UPLOAD_DUB_INFO = "WS_UPLOAD_DUB_INFO"
    const val WS_GET_HISTORY_MESSAGE_LIST = "WS_GET_HISTORY_MESSAGE_LIST"
    const val WS_CUSTOMER_SERVICE_SEND = "WS_CUSTOMER_SERVICE_SEND"
    const val WS_GET_CUSTOMER_UNREPLY_LIST = "WS_GET_CUSTOMER_UNREPLY_LIST"
    const val WS_CLOUD_QUERY_EXPORT_LIST = "WS_CLOUD_QUERY_EXPORT_LIST"
    const val WS_CLOUD_GET_EXPORT_WECHAT_SERVICE = "WS_CLOUD_GET_EXPORT_WECHAT_SERVICE"
    const val WS_CLOUD_NOTICE_DOWNLOAD_COMPLETE = "WS_CLOUD_NOTICE_DOWNLOAD_COMPLETE"
    const val WS_GET_INVITE_CODE = "WS_GET_INVITE_CODE"
    const val WS_GET_INVITE_CARD = "WS_GET_INVITE_CARD"
    const val WS_CHECK_INVITE_CODE = "WS_CHECK_INVITE_CODE"
    const val WS_UPLOAD_INVITE = "WS_UPLOAD_INVITE"
    const val WS_QUERY_INVITED_INCOME = "WS_QUERY_INVITED_INCOME"
    const val WS_QUERY_INVITED_LIST = "WS_QUERY_INVITED_LIST"
    const val WS_GET_PRODUCT_LIST = "WS_GET_PRODUCT_LIST"
    const val WS_CREATE_ORDER = "WS_CREATE_ORDER"
    const val WS_QUERY_PAY = "WS_QUERY_PAY"
    const val WS_GET_NOTICE_TEXT_LIST = "WS_GET_NOTICE_TEXT_LIST"
    const val WS_GET_NOTICE_BANNER_LIST = "WS_GET_NOTICE_BANNER_LIST"
    const val WS_CHECK_CARD_INFO = "WS_CHECK_CARD_INFO"
    const val WS_USE_EXCHANGE_CARD = "WS_USE_EXCHANGE_CARD"
    const val WS_APPLY_WITHDRAW = "WS_APPLY_WITHDRAW"
    const val WS_CLOSE_ACCOUNT = "WS_CLOSE_ACCOUNT"
    const val WS_RESET_SERVICE_USER_ID = "WS_RESET_SERVICE_USER_ID"
    const val WS_QUERY_NOTICE = "WS_QUERY_NOTICE"
    const val WS_SUPPER_VIP_HISTORY = "WS_SUPPER_VIP_HISTORY"

}
