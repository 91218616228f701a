package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ab.main.ui.data.repository.ISharedPreferenceDataSource
import com.ab.main.ui.data.repository.impl.LoginRepositoryImpl
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/** Login screen state: loginState gets the outcome (true: signed in) of each login attempt. */
class LoginViewModel @Inject constructor(
    private val spRepo: ISharedPreferenceDataSource,
    private val loginRepository: LoginRepositoryImpl,
) : ViewModel() {
    val loginState = MutableLiveData<Boolean>()

    /** Signs in with a third-party account (type, openId, accessToken) and posts the outcome. */
    suspend fun mergeLogin(type: String, openId: String, accessToken: String?) {
        loginState.postValue(loginRepository.login(type, openId, accessToken ?: "").first())
    }
}
