/*
 * Backs a profile-style screen with four observable values: income info and cache size as
 * StateFlows, and the login result and a VIP state record as LiveData. Each loader launches a
 * coroutine in viewModelScope that writes to its private mutable holder. The screen only sees
 * null, an empty string or false until the matching loader has been called.
 */
package com.ab.main.ui.module.frameset.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AudioFileUtils

import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.vo.WSResultIncomeInfoVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.data.repository.ILoginRepository
import com.ab.main.ui.data.repository.IMineFragmentRepository
import com.ab.main.ui.data.repository.ISharedPreferenceDataSource
import com.ab.main.ui.utils.UserInfoUtil

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MineFragmentViewModel @Inject constructor(
    private val repo: IMineFragmentRepository,
    private val loginRepo: ILoginRepository,
    private val spRepo: ISharedPreferenceDataSource
) : ViewModel() {

    private val _incomeData = MutableStateFlow<WSResultIncomeInfoVo?>(null)
    val incomeData: StateFlow<WSResultIncomeInfoVo?> = _incomeData

    private val _loginType = MutableLiveData(false)
    val loginType: LiveData<Boolean> = _loginType

    private val _cacheSize = MutableStateFlow("")
    val cacheSize: StateFlow<String> = _cacheSize

    private val _vipStateRecord = MutableLiveData("")
    val vipStateRecord: LiveData<String> = _vipStateRecord

    /**
     * Each call starts one more collector on the repository flow and forwards every emitted value.
     */
    fun getIncomeData_2() {
        viewModelScope.launch {
            repo.getIncomeData().collect {
                _incomeData.emit(it)
            }
        }
    }

    /**
     * Logs in with the stored user id and token; assigning value directly works because
     * viewModelScope runs on the main dispatcher.
     */
    fun login(){
        viewModelScope.launch {
            loginRepo.login(spRepo.userId,spRepo.token).collect {
                _loginType.value=it
            }
        }
    }

    fun getNewVersionCode(): Int {
        return spRepo.newVersionCode
    }


    fun getCacheSize_2() {
        // Runs on Dispatchers.IO because measuring the cache folder walks the file system.
        viewModelScope.launch(Dispatchers.IO){
            _cacheSize.emit(AudioFileUtils.formatFileSize(FileUtils.getFolderSize(
                File(CommonContent.PrivatelyFileDir.CacheDir)))!!)
        }
    }

    fun getVipStateRecord_2() {
        viewModelScope.launch {
            var vipStateRecord=spRepo.vipStateRecord
            // Nothing stored yet: take it from the user info and remember it
            if(vipStateRecord.isBlank()){
                vipStateRecord=UserInfoUtil.getUserInfo().getSuperVipInfo()
                spRepo.vipStateRecord = vipStateRecord
            }
            // Publishes the stored record, or the one just copied from the user info.
            _vipStateRecord.value=(vipStateRecord)
        }
    }

}
