/*
 * Wraps the notice banner query, sent with an empty parameter map, in a Flow of banner lists.
 */
package com.ab.main.ui.data.remote.oldhttp

import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.vo.WSResultNoticeBannerVo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ApiQueryBanner {
    suspend fun getBannerList(): Flow<List<WSResultNoticeBannerVo>> {
        return callbackFlow {
            OkHttpUtil.postJsonSync("WS_GET_NOTICE_BANNER_LIST", HashMap<String, Any>(), WSResultNoticeBannerVo::class.java) {
                if (it.status) {
                    // Emits the list field datas rather than data; a false status emits nothing,
                    // so collectors keep waiting.
                    trySend(it.datas)
                }
            }

            awaitClose { }
        }
    }
}
