/*
 * Caches each user's invite code and invite password in shared preferences under keys ending in
 * the user id. initInviteCode asks the server only when either cached value is empty. The getters
 * read the cache alone and send no request, so they give useful values only after a query has
 * succeeded.
 */
package com.ab.main.ui.module.account.util

import app.core.CardCredentials as ResultGetCardVo
import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.utils.toast
import com.ab.main.ui.utils.UserInfoUtil

/**
 * 加载邀请码密码，每个用户都有一个
 */
class InviteCodeUtil {

    /**
     * 初始化并获取邀请码密码
     */
    fun initInviteCode() {
        //从本地获取邀请码
        val inviteCode = SharedPreferenceUtil.getValue("INVITE_CODE" + UserInfoUtil.userInfo.userId)
        //从本地获取邀请密码
        val invitePwd = SharedPreferenceUtil.getValue("INVITE_PWD" + UserInfoUtil.userInfo.userId)
        //任一为空时重新查询
        if (inviteCode.isEmpty() || invitePwd.isEmpty()) {
            //查询邀请码
            queryInviteCode()
        }
    }

    /**
     * 网络查询邀请码
     */
    private fun queryInviteCode() {
        // The request carries no parameters.
        val map: MutableMap<String, Any> = HashMap()
        // On success both values are stored together. On failure nothing is stored, so the next
        // initInviteCode call queries again.
        OkHttpUtil.postJsonSync(
            "WS_GET_INVITE_CARD",
            map,
            ResultGetCardVo::class.java
        ) { resultVo ->
            if (resultVo.status) {
                //赋值邀请码
                SharedPreferenceUtil.push("INVITE_CODE" + UserInfoUtil.userInfo.userId, resultVo.data.cardId)
                //赋值邀请密码
                SharedPreferenceUtil.push("INVITE_PWD" + UserInfoUtil.userInfo.userId, resultVo.data.cardPassword)
            } else {
                // The server's message is shown and the cache is left as it was.
                toast(resultVo.message)
            }
        }
    }

    /**
     * 获取邀请码
     */
    fun getInviteCode() = SharedPreferenceUtil.getValue("INVITE_CODE" + UserInfoUtil.userInfo.userId)

    /**
     * 获取邀请码密码
     */
    fun getInvitePwd() = SharedPreferenceUtil.getValue("INVITE_PWD" + UserInfoUtil.userInfo.userId)
}
