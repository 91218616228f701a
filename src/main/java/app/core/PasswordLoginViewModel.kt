package app.core


import kotlin.Unit
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Phone + password login. The agreement must be ticked; a successful login is saved as the session
 * and posted to [passwordLoginLiveData]; failures are shown by the request's toast.
 */
class PasswordLoginViewModel : ViewModel() {

    val passwordLoginLiveData = MutableLiveData<SimpleEvent>()

    fun passwordLogin(activity: Activity, phone: String, password: String, agreed: Boolean) {
        if (!agreed) {
            Logger3.toast(StringIds.str_agreement_tip, false)
            return
        }
        val mobile = phone.trim()
        if (!MOBILE.matches(mobile)) {
            Logger3.toast(StringIds.str_mobile_invalid, false)
            return
        }
        if (password.isEmpty()) {
            Logger3.toast(StringIds.str_input_password, false)
            return
        }
        PayHelper.prepare(activity, null)
        val params = hashMapOf<String, Any>("type" to "PASSWORD", "mobile" to mobile, "password" to password, "agree" to agreed)
        ApiClient.postRequest("WS_LOGIN", params, LoginResponse::class.java, ToastType.TOAST, object : ProgressListener {
            override fun invoke(value: Any?): Any {
                PayHelper.release(activity)
                val response = value as BuyHistoryPage
                val user = response.data as? LoginResponse
                if (response.success && user != null) {
                    UserSession.saveLogin(user)
                    passwordLoginLiveData.postValue(SimpleEvent(response))
                }
                return Unit
            }
        })
    }

    private companion object {
        val MOBILE = Regex("^1[3-9]\\d{9}$")
    }
}
