/*
 * Drives the login screen: login stores the agreement time, then wraps each boolean the
 * repository's login flow emits in a SimpleEvent on toMainPage. clearLoginInfo blanks the stored
 * userId and token that auto-login reads.
 */
package com.ab.main.ui.module.frameset.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ab.main.ui.data.repository.ISharedPreferenceDataSource
import com.ab.main.ui.data.repository.impl.LoginRepositoryImpl
import com.ab.main.ui.utils.SimpleEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val spRepo: ISharedPreferenceDataSource,
    private val loginRepositoryImpl: LoginRepositoryImpl
) : ViewModel() {

    private val _toMainPage = MutableLiveData<SimpleEvent<Boolean>>()

    val toMainPage: LiveData<SimpleEvent<Boolean>> = _toMainPage

    fun clearLoginInfo() {
        spRepo.userId = ""
        spRepo.token = ""
    }

    /**
     * 先保存同意协议的时间
     *
     * 然后拿着 type、accessToken、openid 通过 loginRepositoryImpl 登录
     */
    fun login(type: String, accessToken: String, openid: String) {
        viewModelScope.launch {
            // Saved before the request, so the time is kept even if login fails; this is the value
            // the launch screen's agreement check compares.
            spRepo.agreementAgreeTime = System.currentTimeMillis()
            loginRepositoryImpl.login(type, accessToken, openid).collect {
                _toMainPage.postValue(SimpleEvent(it))
            }
        }
    }

    fun getAgreementAgreeTime(): Long {
        return spRepo.agreementAgreeTime
    }
}
