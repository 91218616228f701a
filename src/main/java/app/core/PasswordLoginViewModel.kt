/*
 * Checks the login form in a fixed order (agreement, then mobile format, then a non-empty
 * password) and stops with a toast at the first failure. Only when all three pass does it send the
 * WS_LOGIN request, while the loading dialog shows.
 */
package app.core


import kotlin.Unit
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Phone + password login. The agreement must be ticked; a successful login is saved as the session. Each answer is
 * posted to [passwordLoginLiveData] as an Event7, which the screen hands to AdapterCallback case 19.
 */
class PasswordLoginViewModel : ViewModel() {

    val passwordLoginLiveData = MutableLiveData<Event7>()

    fun passwordLogin(activity: Activity, phone: String, password: String, agreed: Boolean) {
        if (!agreed) {
            Logger3.toast(StringIds.str_agreement_tip, false)
            return
        }
        // Only the phone is trimmed; the password is sent exactly as typed.
        val mobile = phone.trim()
        if (!MOBILE.matches(mobile)) {
            Logger3.toast(StringIds.str_mobile_invalid, false)
            return
        }
        if (password.isEmpty()) {
            Logger3.toast(StringIds.str_input_password, false)
            return
        }
        // The callback dismisses this dialog first, whatever the answer.
        PayHelper.prepare(activity, null)
        val params = hashMapOf<String, Any>("type" to "PASSWORD", "mobile" to mobile, "password" to password, "agree" to agreed)
        ApiClient.postRequest("WS_LOGIN", params, LoginResponse::class.java, ToastType.TOAST, object : ProgressListener {
            override fun invoke(value: Any?): Any {
                PayHelper.release(activity)
                val response = value as BuyHistoryPage
                val user = response.data as? LoginResponse
                // The session is saved only when the request succeeded and its data is a
                // LoginResponse; failures are still posted for the screen.
                if (response.success && user != null) {
                    UserSession.saveLogin(user)
                }
                passwordLoginLiveData.postValue(Event7(response))
                return Unit
            }
        })
    }

    private companion object {
        /**
         * Eleven digits: 1, then 3 to 9, then nine more. For example, 13812345678 passes and
         * 12812345678 fails.
         */
        val MOBILE = Regex("^1[3-9]\\d{9}$")
    }
}
