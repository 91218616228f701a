/*
 * Wraps the invited-income query in a Flow that emits the response data only when status is true
 * and data is non-null.
 */
package com.ab.main.ui.data.remote.oldhttp

import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.vo.WSResultIncomeInfoVo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ApiIncomeData {
    suspend fun getIncomeData(): Flow<WSResultIncomeInfoVo> {
        return callbackFlow {
            OkHttpUtil.postJsonSync("WS_QUERY_INVITED_INCOME", HashMap<String, Any>(), WSResultIncomeInfoVo::class.java) {
                if (it.status) {
                    it.data?.let { trySend(it) }
                }
            }

            // callbackFlow throws if its block returns without awaitClose; nothing here calls
            // close, so the flow stays open until the collector cancels.
            awaitClose { }
        }
    }
}
