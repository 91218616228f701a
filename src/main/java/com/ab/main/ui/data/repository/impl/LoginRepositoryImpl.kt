/*
 * Turns the callback-based login call into a flow of its success status, for either a userId/token
 * login or a third-party type/openId/accessToken login. Before the status is emitted, the stored
 * login info is either set from the response data or cleared.
 */
package com.ab.main.ui.data.repository.impl

import com.ab.main.base.vo.ResultLoginVo
import com.ab.main.base.vo.ResultVo
import com.ab.main.ui.data.remote.oldhttp.ApiLogin
import com.ab.main.ui.data.repository.ILoginRepository
import com.ab.main.ui.utils.UserInfoUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject

class LoginRepositoryImpl @Inject constructor() : ILoginRepository {

    /**
     * Created on first use and shared by both login overloads.
     */
    private val apiLogin by lazy { ApiLogin() }

    /**
     *  登录
     */
    override suspend fun login(userId: String, token: String): Flow<Boolean> {
        return callbackFlow {
            val paramsMap = HashMap<String, Any?>()
            paramsMap["userId"] = userId
            paramsMap["token"] = token
            // Login info is stored or cleared before the status is sent, so a collector that
            // reacts to true sees the updated user info.
            apiLogin.login(paramsMap) {
                it.initLoginInfo()
                trySend(it.status)
            }
            // Keeps the flow open after the result arrives; it ends only when the collector
            // cancels.
            awaitClose { }
        }
    }

    /**
     * 第三方登录
     */
    override suspend fun login(type: String, openId: String, accessToken: String): Flow<Boolean> {
        return callbackFlow {
            val paramsMap = HashMap<String, Any?>()
            paramsMap["type"] = type
            paramsMap["openId"] = openId
            paramsMap["accessToken"] = accessToken
            // Same call as the userId overload; only the keys of the parameter map differ.
            apiLogin.login(paramsMap) {
                it.initLoginInfo()
                trySend(it.status)
            }
            awaitClose { }
        }
    }

    /**
     * 初始化登录信息
     */
    private fun ResultVo<ResultLoginVo>.initLoginInfo() {
        // Only a true status passes data to UserInfoUtil; any other result calls clearLoginInfo.
        if (status) {
            UserInfoUtil.initLoginInfo(data)
        } else {
            UserInfoUtil.clearLoginInfo()
        }
    }

}
