package com.ab.main.ui.bean.vo

import com.ab.main.base.database.entity.CustomerChatMsgEntity

/**   描述 聊天Vo
*
* id 本地id
* chatId 聊天id
* sendUserId: 谁发送的（userId）
* targetUserId: 发给谁（customerIdCode）
* messageType: 类型
* messageContent 内容
* createTime 时间
*/
data class CustomerChatMsgVo(
    var id: Long = 0,
    var chatId: String = "",
    var sendUserId: String = "",
    var targetUserId: String = "",
    var messageType: String = "",
    var messageContent: String = "",
    var createTime: Long = 0,
) {
    /**
     * Builds the Vo from a stored entity with every field copied, including the local id and
     * createTime.
     */
    constructor(entity: CustomerChatMsgEntity) : this(
        entity.id,
        entity.chatId,
        entity.sendUserId,
        entity.targetUserId,
        entity.messageType,
        entity.messageContent,
        entity.createTime,
    )
}
