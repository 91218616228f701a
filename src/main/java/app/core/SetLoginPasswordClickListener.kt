/*
 * Handles clicks on the set-login-password screen, and the constructor's type picks the action.
 * Type 0 copies the shown mobile number to the clipboard. Any other type hides the keyboard and
 * checks the password length, the password match and the mobile format. It then calls
 * PayHelper.prepare and posts a WS_LOGIN_CREDENTIAL request whose reply goes to an
 * AdapterCallback. Each failed check shows a toast and stops before anything is sent.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import app.core.BuyHistoryPage as Request
import app.core.ToastType as ErrorDisplayMode
import com.ab.main.R
import com.ab.main.ui.module.set.activity.SetLoginPasswordActivity
import java.util.regex.Pattern

class SetLoginPasswordClickListener(
    private val activity: SetLoginPasswordActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val mobileTextView = activity.binding.mobileV
                val mobile =
                    if (mobileTextView.getText() != null) mobileTextView.getText()
                        .toString() else ""
                // Blank text copies nothing and shows no toast.
                if (!mobile.isBlank()) {
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("userId", mobile))
                    Logger3.showToast(R.string.str_copy_complete_tip, false)
                }
            }

            else -> {
                val passwordEdit =
                    activity.binding.contentLayout
                val confirmPasswordEdit =
                    activity.binding.confirmPasswordEt
                val mobileEdit =
                    activity.binding.headerRow as AppCompatEditText
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before validation, so it closes even when a check fails.
                imm.hideSoftInputFromWindow(confirmPasswordEdit.windowToken, 0)

                val password =
                    if (passwordEdit.getText() != null) passwordEdit.getText()
                        .toString() else ""
                val confirmPassword =
                    if (confirmPasswordEdit.getText() != null) confirmPasswordEdit.getText()
                        .toString() else ""
                // Only the mobile is trimmed; passwords are compared and sent exactly as typed,
                // spaces included.
                val mobile =
                    if (mobileEdit.getText() != null) mobileEdit.getText()
                        .toString().trim() else ""

                // Length counts characters, so "12345" is rejected and "123456" passes.
                if (password.length < 6) {
                    Logger3.showToast(R.string.str_password_too_short, false)
                    return
                }
                if (password != confirmPassword) {
                    Logger3.showToast(R.string.str_password_mismatch, false)
                    return
                }

                // Validate the mobile number format
                if (!activity.saving && mobile.isNotEmpty()) {
                    // Accepts exactly 11 digits, a leading 1 followed by 3 to 9; for example
                    // 13900000000 passes and 12900000000 fails.
                    val pattern = Pattern.compile("^1[3-9]\\d{9}$")
                    if (!pattern.matcher(mobile).matches()) {
                        Logger3.showToast(R.string.str_mobile_invalid, false)
                        return
                    }
                }

                PayHelper.prepare(activity, null)

                // Request to set the login password
                val mobileParam =
                    if (mobile.isNotEmpty() && !activity.saving) mobile else null
                val sendCallback = AdapterCallback(
                    22,
                    activity
                )
                // Both password fields are sent even though they were checked equal above.
                val taskParams = hashMapOf(
                    "action" to "set",
                    "password" to password,
                    "confirmPassword" to confirmPassword
                )
                // mobile was already trimmed when read, so this trim leaves it unchanged.
                if (!mobileParam.isNullOrBlank()) {
                    taskParams["mobile"] = mobileParam.trim()
                }
                ApiClient.postRequest(
                    "WS_LOGIN_CREDENTIAL",
                    taskParams,
                    Any::class.java,
                    ErrorDisplayMode.TOAST,
                    sendCallback
                )
            }
        }
    }
}
