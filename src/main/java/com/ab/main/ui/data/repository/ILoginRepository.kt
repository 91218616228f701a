package com.ab.main.ui.data.repository

import kotlinx.coroutines.flow.Flow

/**
 * 登录仓库定义接口
 */
interface ILoginRepository {
    /**
     * 登录接口
     */
    suspend fun login(type: String,openId:String,accessToken: String): Flow<Boolean>

    /**
     * 登录接口
     */
    suspend fun login(userId:String,token:String): Flow<Boolean>
}
