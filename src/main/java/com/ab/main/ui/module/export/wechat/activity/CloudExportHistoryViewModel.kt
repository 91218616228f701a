/*
 * Holds the paged cloud export history as a StateFlow, along with a loading-more flag.
 * getNeedDownloadExportList posts a query with an offset and a page size of 20. A successful reply
 * adds the page to the list, or replaces the list when the offset is 0, and then emits it. A
 * failed reply shows its message as a toast. refreshData replaces one item in place.
 */
package com.ab.main.ui.module.export.wechat.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.utils.toast
import com.ab.main.base.vo.CloudExportItemVo

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CloudExportHistoryViewModel @Inject constructor() : ViewModel() {

    private val pageSize = 20

    private val _exportList = MutableStateFlow<List<CloudExportItemVo>>(ArrayList())
    val exportList: StateFlow<List<CloudExportItemVo>> = _exportList
    private val _isLoadingMore = MutableStateFlow(false)
    val loadingMore: StateFlow<Boolean> = _isLoadingMore

    /**
     * Edits a copy and assigns it, so the StateFlow sees a new list; the position must be inside
     * the current list.
     */
    fun refreshData(position: Int, vo: CloudExportItemVo) {
        val list = _exportList.value.toMutableList()
        list[position] = vo
        _exportList.value = list
    }

    /**
     * The offset defaults to the current item count: with 40 items loaded, index is 40 and the
     * next page follows them. Passing 0 reloads from the start.
     */
    fun getNeedDownloadExportList(index: Int = exportList.value.size) {
        _isLoadingMore.value = true
        val params = HashMap<String, Any>()
        params["type"] = "ALL"
        params["index"] = index
        params["pageSize"] = pageSize
        OkHttpUtil.postJsonSync("WS_CLOUD_QUERY_EXPORT_LIST", params, CloudExportItemVo::class.java) {
            // The flag is cleared before the status check, so both success and failure end the
            // loading state.
            _isLoadingMore.value = false
            if (it.status) {
                // The copy is taken when the reply arrives, not when the request was sent.
                val list = exportList.value.toMutableList()
                // a request from the first page replaces the current items
                if (index == 0) {
                    list.clear()
                }
                list.addAll(it.datas)
                viewModelScope.launch {
                    _exportList.emit(list)
                }
            } else {
                it.message.toast()
            }
        }
    }

}
