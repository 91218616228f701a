package com.ab.main.base.vo

/** A customer-service chat message as pushed (the JSON in a customer push message's content). */
class PushMessageVo {
    var chatId: String = ""
    var sendUserId: String = ""
    var targetUserId: String = ""
    var messageType: String = ""
    var messageContent: String = ""
    var messageTime: Long = 0
}
