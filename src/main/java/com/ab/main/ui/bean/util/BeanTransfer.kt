/*
 * Converts a pushed message into a new chat-message entity for the database by copying matching
 * fields.
 */
package com.ab.main.ui.bean.util

import com.ab.main.base.database.entity.CustomerChatMsgEntity
import com.ab.main.base.vo.PushMessageVo

/**  描述：类型转化的工具
* PushMessageVo -> CustomerMessageEntity
*/
object BeanTransfer {
    fun pushMessageVo2CustomerMessageEntity(pushMessageVo: PushMessageVo): CustomerChatMsgEntity {
        val entity = CustomerChatMsgEntity()
        entity.chatId = pushMessageVo.chatId
        entity.sendUserId = pushMessageVo.sendUserId
        entity.targetUserId = pushMessageVo.targetUserId
        entity.messageType = pushMessageVo.messageType
        entity.messageContent = pushMessageVo.messageContent
        // The push message's messageTime is stored as createTime; the entity's id is not set here.
        entity.createTime = pushMessageVo.messageTime
        return entity
    }
}
