/*
 * Routes an incoming push record by its type. Export tips and any other type each show their own
 * notification and are saved with insertOrReplace. Customer reply and question messages are also
 * parsed into a chat message row and saved through insertCustomerMessage. The PUSH_MESSAGE_MANAGE
 * preference, true by default, drops every non-customer type before any work is done. Customer
 * types are always stored, and only their notification depends on that preference, on the chat
 * screen not being in front, and on notification permission.
 */
package com.ab.main.ui.module.frameset.viewutil

import android.text.TextUtils
import app.core.NotificationPermission
import com.ab.main.app.CxwkApplication
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.PushMessageEntity
import com.ab.main.base.utils.MyActivityManagerUtil
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.vo.PushMessageVo
import com.ab.main.ui.bean.util.BeanTransfer
import com.ab.main.ui.module.customer.chat.CustomerChatActivity
import com.ab.main.ui.notification.CustomerMessageNotification
import com.ab.main.ui.notification.ExportMessageNotification
import com.ab.main.ui.notification.NormalNotification
import com.google.gson.Gson

object PushMessageUtil {

    /**
     * 处理推送的消息
     */
    fun operationPushMessage(pushVo: PushMessageEntity) {

        // A record with a null or empty type is neither shown nor stored.
        if (TextUtils.isEmpty(pushVo.type)) return

        //若设置不接受新消息，则不弹出
        if (!SharedPreferenceUtil.getValueBoolean("PUSH_MESSAGE_MANAGE", true)
            && pushVo.type != "CUSTOMER_REPLY" && pushVo.type != "CUSTOMER_QUESTION"
        ) return



        //客服消息单独处理
        when (pushVo.type) {
            "EXPORT_TIP" -> {
                ExportMessageNotification().showNotification(pushVo)
                DatabaseManager.db.pushMessageDao().insertOrReplace(pushVo)
            }

            "CUSTOMER_REPLY", "CUSTOMER_QUESTION" -> {
                // The chat row is written before the push record. If the content is malformed
                // JSON, Gson throws here and insertCustomerMessage is never reached.
                customerMessage(pushVo)
                DatabaseManager.db.pushMessageDao().insertCustomerMessage(pushVo)
            }

            else -> {
                //其他消息类型
                NormalNotification().showNotification(pushVo)
                DatabaseManager.db.pushMessageDao().insertOrReplace(pushVo)
            }
        }
    }

    private fun customerMessage(pushVo: PushMessageEntity) {
        if (TextUtils.isEmpty(pushVo.type)) return

        // The push content holds the chat message as JSON. It is mapped to a PushMessageVo and
        // then converted into a customer chat entity.
        val pushMessageVo = Gson().fromJson<PushMessageVo>(pushVo.content, PushMessageVo::class.java)
        val chatMessageEntity = BeanTransfer.pushMessageVo2CustomerMessageEntity(pushMessageVo)

        DatabaseManager.db.customerChatMsgDao().insert(chatMessageEntity)

        // The chat row is already inserted at this point, so returning here only skips the
        // notification while CustomerChatActivity is the current activity.
        if (MyActivityManagerUtil.getNowActivity() is CustomerChatActivity) {
            //在聊天界面，则不显示消息通知
            return
        }

        //若设置不接受新消息，则不显示消息通知
        if (SharedPreferenceUtil.getValueBoolean("PUSH_MESSAGE_MANAGE", true)) {
            //有通知权限才显示消息推送
            if (NotificationPermission.hasPermission(CxwkApplication.instance!!)) {
                CustomerMessageNotification().showNotification(pushVo.title, pushVo.subTitle)
            }
        }

    }

}
