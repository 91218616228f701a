/*
 * Returns ApiIncomeData's income flow unchanged to the mine fragment, building the API object
 * lazily on the first request.
 */
package com.ab.main.ui.data.repository.impl

import com.ab.main.base.vo.WSResultIncomeInfoVo
import com.ab.main.ui.data.remote.oldhttp.ApiIncomeData
import com.ab.main.ui.data.repository.IMineFragmentRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MineFragmentRepositoryImpl @Inject constructor() : IMineFragmentRepository {

    private val apiIncomeData by lazy { ApiIncomeData() }

    /**
     * 获取收益数据
     */
    override suspend fun getIncomeData(): Flow<WSResultIncomeInfoVo> {
        return apiIncomeData.getIncomeData()
    }

}
