/*
 * A suspend function object: invoking it ignores its argument and suspends in model.mergeLogin
 * with the type, openId and accessToken given at construction.
 */
package app.core


import kotlin.Unit
import kotlin.coroutines.Continuation

/** Logs in with a third-party account (type, openId, accessToken) through the login view model. */
class WechatLoginTask(
    private val model: LoginViewModel,
    private val type: String,
    private val openId: String,
    private val accessToken: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        model.mergeLogin(type, openId, accessToken)
    }
}
