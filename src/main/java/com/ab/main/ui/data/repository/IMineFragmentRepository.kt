package com.ab.main.ui.data.repository

import com.ab.main.base.vo.WSResultIncomeInfoVo
import kotlinx.coroutines.flow.Flow

/**
 * MineFragmentRepository
 */
interface IMineFragmentRepository {
    /**
     * 获取收益数据
     */
    suspend fun getIncomeData(): Flow<WSResultIncomeInfoVo>
}
