package com.ab.main.ui.data.repository

import com.ab.main.base.vo.WSResultNoticeVo
import kotlinx.coroutines.flow.Flow

/**
 * 仓库是数据的唯一来源。它不仅从多个远程数据源和本地数据源获取数据，还处理缓存和数据同步。
 * 如果产品需求变更，例如看到本地数据是否新鲜，提供数据时的缓存策略如何，
 * 会去哪个数据源都不能暴露出去，只需要修改Repository就可以实现变更，对于其他依赖它的类来说是无感知的
 */
interface IMainPageRepository {
    /**
     * 首页获取notice通告
     */
    suspend fun getNotice(): Flow<WSResultNoticeVo>

    /**
     * 上报邀请码 - 该接口是旧版邀请码使用,新版已经无此业务场景
     */
    @Deprecated("该接口是旧版邀请码使用,新版已经无此业务场景")
    suspend fun uploadInvite(inviteCode: String)
}
