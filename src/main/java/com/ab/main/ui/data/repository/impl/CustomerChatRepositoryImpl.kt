/*
 * Implements customer-service chat on top of two API callers and the local database. Sending posts
 * a message to the server and stores the server's returned copy locally only when the result
 * reports success. Loading history picks a start time from the latest local message, asks the
 * server for messages since then and inserts them, then returns the local query Flow, so callers
 * read from the database.
 */
package com.ab.main.ui.data.repository.impl

import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.CustomerChatMsgEntity
import com.ab.main.base.utils.log
import com.ab.main.base.vo.PushMessageVo
import com.ab.main.base.vo.ResultVo
import com.ab.main.ui.bean.util.BeanTransfer
import com.ab.main.ui.data.remote.oldhttp.ApiGetCustomerChatHistoryList
import com.ab.main.ui.data.remote.oldhttp.ApiSendMessage
import com.ab.main.ui.data.repository.ICustomerChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * 客服聊天仓库实现类
 */
class CustomerChatRepositoryImpl @Inject constructor() : ICustomerChatRepository {

    /**
     * Created on first use, so an instance that never sends or loads does not construct these API
     * objects.
     */
    private val apiSendMessage by lazy { ApiSendMessage() }
    private val apiGetCustomerChatHistoryList by lazy { ApiGetCustomerChatHistoryList() }

    override suspend fun sendTextMessage(sendUserId: String, targetUserId: String, msg: String) {
        // Blank or whitespace-only messages are dropped before any request is made.
        if (msg.isBlank()) return

        val pushMessageVo = PushMessageVo()
        pushMessageVo.messageContent = msg
        pushMessageVo.messageType = "1"
        pushMessageVo.sendUserId = sendUserId
        pushMessageVo.targetUserId = targetUserId
        pushMessageVo.messageTime = System.currentTimeMillis()

        // 发送给服务器
        apiSendMessage.sendMessage(pushMessageVo) { result ->
            if (result.status) {
                // 记录到本地数据库
                DatabaseManager.db.customerChatMsgDao().insert(
                    BeanTransfer.pushMessageVo2CustomerMessageEntity(result.data)
                )
            }
        }
    }

    override suspend fun getHistoryMessage(
        sendUserId: String,
        targetUserId: String
    ): Flow<List<CustomerChatMsgEntity>> {
        val chatListEntities =
            DatabaseManager.db.customerChatMsgDao().queryChatLastOne(targetUserId, sendUserId)
        // The default window is three days back: 1000*60*60*24*3 = 259,200,000 ms, below Int's
        // maximum of 2,147,483,647, so the product does not overflow.
        var startTime = System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 3
        if (chatListEntities.isNotEmpty()) {
            // When a local message exists, only messages since its createTime are requested
            // instead of the full three days.
            startTime = chatListEntities[0].createTime
        }

        // 拉取初始数据
        val criteria: HashMap<String, Any> = HashMap()
        criteria["startTime"] = startTime
        criteria["sendUserId"] = sendUserId
        criteria["targetUserId"] = targetUserId
        apiGetCustomerChatHistoryList.getHistoryMessage(criteria) { result: ResultVo<PushMessageVo> ->
            val datas: MutableList<CustomerChatMsgEntity> = ArrayList()
            for (nc in result.datas) {
                datas.add(BeanTransfer.pushMessageVo2CustomerMessageEntity(nc))
            }
            // All fetched messages are inserted in one call through the spread operator; an empty
            // result inserts nothing.
            DatabaseManager.db.customerChatMsgDao().insert(*datas.toTypedArray())
        }
        // 再加载下本地数据
        return DatabaseManager.db.customerChatMsgDao().queryChat(targetUserId, sendUserId)
    }

    override suspend fun clearPushCustomerMsg() {
        log("==>>清理消息")
        // Removes saved push messages of both customer-service types, replies and questions, in
        // one call.
        DatabaseManager.db.pushMessageDao().deleteByType(
            "CUSTOMER_REPLY",
            "CUSTOMER_QUESTION"
        )
    }
}
