/*
 * Supplies the home fragment with two flows: banner items fetched through ApiQueryBanner and push
 * messages read from the local database.
 */
package com.ab.main.ui.data.repository.impl

import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.PushMessageEntity
import com.ab.main.base.vo.WSResultNoticeBannerVo
import com.ab.main.ui.data.remote.oldhttp.ApiQueryBanner
import com.ab.main.ui.data.repository.IMainFragmentRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MainFragmentRepositoryImpl @Inject constructor() : IMainFragmentRepository {

    private val bannerApi by lazy { ApiQueryBanner() }

    /**
     * 获取首页轮播数据
     */
    override suspend fun getBannerList(): Flow<List<WSResultNoticeBannerVo>> {
        return bannerApi.getBannerList()
    }

    /**
     * 获取数据库消息数据
     */
    override suspend fun getPushMessage(): Flow<List<PushMessageEntity>> {
        // Reads through the DatabaseManager.db singleton rather than an injected dependency.
        return DatabaseManager.db.pushMessageDao().queryAll()
    }
}
