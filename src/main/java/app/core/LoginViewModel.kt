/*
 * Backs the login screen: each sign-in call posts one Boolean to loginState when its answer
 * arrives.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Login screen state: loginState gets the outcome (true: signed in) of each login attempt. A third-party sign-in
 * goes to WS_LOGIN (type, openId, accessToken) and its answer is kept as the session, as the other logins do.
 */
class LoginViewModel : ViewModel() {
    val loginState = MutableLiveData<Boolean>()

    /** Signs in with a third-party account (type, openId, accessToken) and posts the outcome. */
    fun mergeLogin(type: String, openId: String, accessToken: String?) {
        // A null accessToken is sent as an empty string, so every map value is non-null.
        val params = hashMapOf<String, Any>("type" to type, "openId" to openId, "accessToken" to (accessToken ?: ""))
        // The request runs asynchronously; its answer comes back through the listener's invoke.
        ApiClient.postRequest("WS_LOGIN", params, LoginResponse::class.java, ToastType.TOAST, object : ProgressListener {
            override fun invoke(value: Any?): Any {
                // Any value that is not a BuyHistoryPage throws ClassCastException here.
                val response = value as BuyHistoryPage
                // The safe cast gives null when data is missing or of another type, which then
                // counts as a failed login.
                val user = response.data as? LoginResponse
                val signedIn = response.success && user != null
                if (signedIn) {
                    // The session is saved only when both the success flag and the user are
                    // present.
                    UserSession.saveLogin(user)
                }
                // postValue works from any thread; if several values are posted before the main
                // thread runs, observers see only the last.
                loginState.postValue(signedIn)
                return Unit
            }
        })
    }
}
