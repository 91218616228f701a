package com.ab.main.base.vo

/** One sender waiting for a service reply (WS_GET_CUSTOMER_UNREPLY_LIST): last message and its time. */
class WSResultCustomerUnReplyVo {
    var sendUserId = ""
    var messageContent = ""
    var updateTime: Long = 0
}
