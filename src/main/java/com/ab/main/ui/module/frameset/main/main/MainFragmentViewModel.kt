/*
 * Supplies the main fragment with three StateFlows: the banner list, the manager-mode flag and the
 * push-message list. init reads the manager flag from shared preferences and starts collecting
 * push messages. queryBanner is called separately to collect banners. Each emission from the
 * repository replaces the whole list. Collectors never wait on null, because every flow starts
 * with a value.
 */
package com.ab.main.ui.module.frameset.main.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ab.main.base.database.entity.PushMessageEntity
import com.ab.main.base.vo.WSResultNoticeBannerVo
import com.ab.main.ui.data.repository.IMainFragmentRepository
import com.ab.main.ui.data.repository.ISharedPreferenceDataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainFragmentViewModel @Inject constructor(
    private val repo: IMainFragmentRepository,
    private val spRepo: ISharedPreferenceDataSource,
) : ViewModel() {
    /** banner列表 */
    private val _bannerList = MutableStateFlow<List<WSResultNoticeBannerVo>>(arrayListOf())
    val bannerList: StateFlow<List<WSResultNoticeBannerVo>> = _bannerList

    /** 管理者模式開關同步資料 */
    private val _isMangerMode = MutableStateFlow(false)
    val isMangerMode: StateFlow<Boolean> = _isMangerMode

    /** pushMessageList 推送訊息清單 */
    private val _pushMessageList = MutableStateFlow<List<PushMessageEntity>>(arrayListOf())
    val pushMessageList: StateFlow<List<PushMessageEntity>> = _pushMessageList

    /**
     * The caller has to invoke init itself. Each call starts another push-message collector and
     * reads the flag again.
     */
    fun init() {
        isOpenManagerMode()
        getPushMessage()
    }

    /** 取得banner顯示資料 */
    fun queryBanner() {
        // Runs on viewModelScope's default dispatcher and keeps collecting until the flow ends or
        // the ViewModel is cleared. Repeated calls add more collectors.
        viewModelScope.launch {
            val bannerData = repo.getBannerList()
            bannerData.collect {
                _bannerList.value = it
            }
        }
    }

    /** isOpenManagerMode 管理者模式開關 */
    private fun isOpenManagerMode() {
        // The preference is read once, on the IO dispatcher. Setting a StateFlow's value is
        // thread-safe, so no switch back to the main thread is needed. Later changes to the
        // preference are not seen.
        viewModelScope.launch(Dispatchers.IO) {
            _isMangerMode.value = spRepo.isMangerMode
        }
    }

    /** 取得推送訊息清單 */
    private fun getPushMessage() {
        // Each emitted list replaces the previous one whole; nothing is merged.
        viewModelScope.launch {
            val pushMessage = repo.getPushMessage()
            pushMessage.collect {
                _pushMessageList.value = it
            }
        }
    }
}
