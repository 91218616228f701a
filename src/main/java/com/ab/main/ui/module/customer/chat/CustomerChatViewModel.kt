/*
 * Holds the two ids of one chat and forwards history loading, sending and push-message clearing to
 * the repository. initSendAndTargetUserId must run first, because it sets sendUserId, which the
 * history and send calls read.
 */
package com.ab.main.ui.module.customer.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ab.main.base.database.entity.CustomerChatMsgEntity
import com.ab.main.base.utils.log
import com.ab.main.ui.data.repository.ICustomerChatRepository
import com.ab.main.ui.utils.UserInfoUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class CustomerChatViewModel @Inject constructor(private val repo: ICustomerChatRepository) :
    ViewModel() {
    private var targetUserId = "000000"
    /**
     * Reading it before initSendAndTargetUserId throws UninitializedPropertyAccessException.
     */
    private lateinit var sendUserId: String

    fun initSendAndTargetUserId(targetUserId: String) {
        this.targetUserId = targetUserId
        // When the target is "000000" the logged-in user is the sender; for any other target
        // "000000" is the sender.
        this.sendUserId = if (this.targetUserId == "000000") {
            UserInfoUtil.getUserInfo().userId
        } else {
            "000000"
        }
    }

    suspend fun getHistoryMessage(): Flow<List<CustomerChatMsgEntity>> {
        return repo.getHistoryMessage(sendUserId, targetUserId)
    }

    fun sendMessage(msg: String) {
        // Runs on the IO dispatcher inside viewModelScope, so a send still pending is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repo.sendTextMessage(sendUserId, targetUserId, msg)
        }
    }

    fun clearPushCustomerMsg() {
        viewModelScope.launch(Dispatchers.IO) {
            log("==>>执行消息清理")
            repo.clearPushCustomerMsg()
        }
    }
}
