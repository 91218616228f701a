/*
 * Wraps two remote calls for the main page: an upload of an invite code with no result returned,
 * and a notice query adapted from a callback into a flow.
 */
package com.ab.main.ui.data.repository.impl

import com.ab.main.base.vo.WSResultNoticeVo
import com.ab.main.ui.data.remote.oldhttp.ApiQueryNotice
import com.ab.main.ui.data.remote.oldhttp.ApiUploadInviteInfo
import com.ab.main.ui.data.repository.IMainPageRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject

class MainPageRepositoryImpl @Inject constructor() : IMainPageRepository {

    private val apiQueryNotice by lazy { ApiQueryNotice() }
    private val apiUploadInviteInfo by lazy { ApiUploadInviteInfo() }

    /**
     * 上传邀请码
     */
    override suspend fun uploadInvite(inviteCode: String) {
        // Returns nothing, so callers get no success or failure result from the upload.
        apiUploadInviteInfo.uploadInviteInfo(inviteCode)
    }

    /**
     * 获取公告信息
     */
    override suspend fun getNotice(): Flow<WSResultNoticeVo> {
        return callbackFlow {
            apiQueryNotice.getNotice {
                // Only the first notice of a successful, non-empty response is sent; a failed or
                // empty response sends nothing, and the collector keeps waiting.
                if (it.status && !it.datas.isNullOrEmpty()) {
                    trySend(it.datas!![0])
                }
            }
            // The flow stays open until the collector cancels.
            awaitClose { }
        }
    }
}
