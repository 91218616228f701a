/*
 * Both overloads end in ToastFeedback.showToast. The resource overload resolves its text through
 * AppContextHolder and throws IllegalStateException when no context is set.
 */
package app.core

/** Short toast with [message] (replacing the one shown). */
fun showToast(message: String?) = ToastFeedback.showToast(message, false)

/** Toast with the string [resId]; [long] picks the long duration. */
fun showToast(resId: Int, long: Boolean) {
    val context = AppContextHolder.context ?: error("AppContextHolder 未初始化，请在 Application.onCreate 调用 init")
    ToastFeedback.showToast(context.getString(resId), long)
}
