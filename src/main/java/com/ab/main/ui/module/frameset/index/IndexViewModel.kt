/*
 * Decides where the launch screen goes next: it checks whether the agreement dialog is due,
 * migrates stored data by version code, generates a stored identifier and device string, and
 * auto-logs in with saved credentials. All state lives in spRepo, so calling versionTransform
 * before toNextPage lets a migration that clears credentials send the user to Login. Navigation is
 * a plain NextPage value, while the dialog flag is a one-shot SimpleEvent.
 */
package com.ab.main.ui.module.frameset.index

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ab.main.base.utils.log
import com.ab.main.ui.data.repository.ILoginRepository
import com.ab.main.ui.data.repository.ISharedPreferenceDataSource
import com.ab.main.ui.utils.SimpleEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 启动页 Vm
 *
 * @param spRepo SharedPreference 的仓库
 */
class IndexViewModel @Inject constructor(
    private val spRepo: ISharedPreferenceDataSource,
    private val loginRepo: ILoginRepository
) : ViewModel() {

    sealed class NextPage {
        data object Main : NextPage()
        data object Login : NextPage()
    }

    private val _toNextPage = MutableLiveData<NextPage>()

    /**
     * 跳转到那个页面：登录页or主页
     */
    val toNextPageType: LiveData<NextPage> = _toNextPage

    private val _showAgreementDialog = MutableLiveData<SimpleEvent<Boolean>>()

    /**
     * 是否弹出协议弹窗
     */
    val showAgreementDialogType: LiveData<SimpleEvent<Boolean>> = _showAgreementDialog


    /**
     * Any stored agree time below the fixed threshold shows the dialog, and the current time is
     * saved at once, so the next call emits false.
     */
    fun checkAgreement() {
        // 早于该时间点同意的协议需要重新弹窗，弹出后记录本次时间
        if (spRepo.agreementAgreeTime < 1744506515001) {
            _showAgreementDialog.value = SimpleEvent(true)
            spRepo.agreementAgreeTime = System.currentTimeMillis()
        } else {
            _showAgreementDialog.value = SimpleEvent(false)
        }
    }

    /**
     * 版本转换
     */
    fun versionTransform() {
        // 获取保存的版本
        val savedVersionCode = spRepo.savedVersionCode

        // 如果是最新版本，直接 return
        if (830 == savedVersionCode) {
            return
        }

        // 是否需要清除用户数据
        if (savedVersionCode < 600) {
            // Saved versions below 600, e.g. 500, lose userId and token, and a later toNextPage
            // then goes to Login; 700 only gets bumped to 830.
            spRepo.userId = ""
            spRepo.token = ""
        }

        // 保存最新版本
        spRepo.savedVersionCode = 830
    }


    fun checkMacAndModel(): Boolean {
        return spRepo.mac.isNotBlank() && spRepo.model.isNotBlank()
    }

    fun initModelAndMac(ramSize: String, romSize: String) {
        // 生成 mac
        val mac = ((Math.random() * 9 + 1) * 1000000000).toLong().toString()
        spRepo.mac = mac

        // 生成 model
        val model =
            "${Build.BRAND}~${Build.MODEL}~${ramSize}~${romSize}"
        spRepo.model = model
    }


    /**
     * 先进行自动登录，然后跳转不同的页面
     * 无论登录之否有成功，都会跳转对应界面
     */
    fun toNextPage() {
        // Runs on the IO dispatcher, so results use postValue rather than value.
        viewModelScope.launch(Dispatchers.IO) {
            // 拿取登录需要用到的 userId、token
            val userId = spRepo.userId
            val token = spRepo.token
            log("获取到的userId=${userId}===token=***")

            // Blank credentials skip the login call entirely.
            if (userId.isBlank() || token.isBlank()) {
                _toNextPage.postValue(NextPage.Login)
                return@launch
            }

            val loginState = loginRepo.login(userId, token)

            // Each emitted result posts a target, and postValue keeps only the latest one if
            // several arrive before the main thread runs.
            loginState.collect {
                _toNextPage.postValue(if (it) NextPage.Main else NextPage.Login)
            }
        }
    }

}
