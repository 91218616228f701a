/*
 * Holds the state for the main page: a notice to show in a dialog and the index of the selected
 * page. getNotice collects the repository's notice flow on the IO dispatcher and pushes each value
 * to LiveData. setSelectedIndex writes the index to a StateFlow, so observers always get the
 * latest index.
 */
package com.ab.main.ui.module.frameset.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ab.main.base.vo.WSResultNoticeVo
import com.ab.main.ui.data.repository.IMainPageRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainPageViewModel @Inject constructor(private val repo: IMainPageRepository) : ViewModel() {
    /** 提醒彈窗 */
    private val _noticeDialogVo = MutableLiveData<WSResultNoticeVo>()
    val noticeDialogVo: LiveData<WSResultNoticeVo> = _noticeDialogVo
    /**
     * Starts at 0. StateFlow skips values equal to the current one, so setting the same index
     * again sends nothing to collectors.
     */
    private val _selectedIndex = MutableStateFlow(0)
    val selectedIndex: StateFlow<Int> = _selectedIndex

    /** 提醒彈窗 */
    fun getNotice() {
        // Each call starts a new collector, so two calls collect the flow twice. Collection stops
        // when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val notice = repo.getNotice()
            notice.collect {
                // collected on the IO dispatcher, so the value is posted to the main thread
                _noticeDialogVo.postValue(it)
            }
        }
    }

    fun setSelectedIndex(position: Int) {
        _selectedIndex.value = position
    }
}
