/*
 * Runs start-up session work as a two-argument coroutine block, with the job picked at
 * construction. With a view model, it reads the stored user id and token and sends WS_LOGIN. It
 * then saves or clears the session from the answer and posts the final signed-in state to
 * firstLiveData; blank credentials post false without any request. Without a view model, kind 2
 * restores the stored credentials into UserSession unless a session already exists, and any other
 * kind does nothing.
 */
package app.core


import kotlin.Unit
import com.google.gson.Gson
import kotlin.coroutines.Continuation

/**
 * Start-up work, launched as a coroutine block. For the splash screen (an [IndexViewModel]) it
 * signs in again with the stored user id and token (WS_LOGIN) and then posts to
 * `firstLiveData` whether the user is signed in, which moves on to the main page. Kind 2, run
 * at application start, restores the stored user id, token and the agreement time of the last login
 * answer into [UserSession] so the session is known before that login returns.
 */
class StartupTask private constructor(
    val kind: Int,
    val viewModel: IndexViewModel?,
    val completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {

    /**
     * This constructor always sets kind 0, but it is the non-null view model, not the kind, that
     * makes the login path run.
     */
    constructor(viewModel: IndexViewModel, completion: Continuation<*>?) : this(0, viewModel, completion)

    constructor(kind: Int, completion: Continuation<*>?) : this(kind, null, completion)

    /**
     * The view model is checked before kind, so a task built with a view model logs in whatever
     * its kind, and Unit is returned in every case.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val model = viewModel
        if (model != null) {
            autoLogin(model)
        } else if (kind == 2) {
            restoreSession()
        }
        return Unit
    }

    private fun restoreSession() {
        val userId = MmkvStore.getString2("USER_ID", "")
        val token = MmkvStore.getString2("TOKEN", "")
        // An existing session wins, so a login answer that arrived first is not overwritten. A
        // blank id or token also leaves the session untouched.
        if (UserSession.loggedIn || StringUtils.isBlank(userId) || StringUtils.isBlank(token)) {
            return
        }
        // The map is turned into JSON and back so that Gson fills a LoginResponse by its field
        // names userId, token and agreementUpdateTimestamp.
        val stored = Gson().fromJson(Gson().toJson(mapOf("userId" to userId, "token" to token,
            "agreementUpdateTimestamp" to MmkvStore.getLong2("AGREEMENT_UPDATE_TIMESTAMP"))), LoginResponse::class.java)
        UserSession.saveLogin(stored)
    }

    private fun autoLogin(model: IndexViewModel) {
        val userId = MmkvStore.getString2("USER_ID", "")
        val token = MmkvStore.getString2("TOKEN", "")
        // Either value blank means no request is sent, and the splash screen is told false
        // straight away.
        if (StringUtils.isBlank(userId) || StringUtils.isBlank(token)) {
            model.firstLiveData.postValue(false)
            return
        }
        val params = hashMapOf<String, Any>("userId" to userId, "token" to token)
        // The listener receives a BuyHistoryPage, and its data is used only when it is a
        // LoginResponse.
        ApiClient.postRequest("WS_LOGIN", params, LoginResponse::class.java, ToastType.SILENT, object : ProgressListener {
            override fun invoke(value: Any?): Any {
                val response = value as BuyHistoryPage
                val user = response.data as? LoginResponse
                // A success without LoginResponse data neither saves nor clears. A failure whose
                // count is 101 or 102 also leaves the session as it was.
                if (response.success && user != null) {
                    UserSession.saveLogin(user)
                } else if (!response.success && response.count != 101 && response.count != 102) {
                    // The server refused the stored credentials; network failures keep them.
                    UserSession.clear()
                }
                // The posted value is whatever UserSession reports after the branches, so a
                // session kept from kind 2 still reports signed in. postValue lets this callback
                // run off the main thread.
                model.firstLiveData.postValue(UserSession.loggedIn)
                return Unit
            }
        })
    }
}
