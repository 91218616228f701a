package com.ab.main.ui.data.repository

import com.ab.main.base.database.entity.PushMessageEntity
import com.ab.main.base.vo.WSResultNoticeBannerVo
import kotlinx.coroutines.flow.Flow

/**
 * MainFragmentRepository
 */
interface IMainFragmentRepository {
    /**
     * 获取Banner集合数据
     */
    suspend fun getBannerList(): Flow<List<WSResultNoticeBannerVo>>

    /**
     * 获取推送消息
     */
    suspend fun getPushMessage(): Flow<List<PushMessageEntity>>

}
