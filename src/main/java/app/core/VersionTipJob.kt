/*
 * After a one-second delay, shows a what's-new dialog when the stored tip version is nonzero and
 * lower than the current version code. It then stores the current code, so the dialog shows only
 * until a newer code is saved.
 */
package app.core

import androidx.fragment.app.Fragment
import com.ab.main.R
import kotlinx.coroutines.delay

internal class VersionTipJob(private val fragment: Fragment) {
    suspend operator fun invoke() {
        // The delay comes before the isAdded check, so a fragment detached in the meantime gets no
        // dialog and no stored version.
        delay(1000L)
        if (!fragment.isAdded) return
        val oldVer = MmkvStore.getInt2("HaveTipChangeVersionCode")
        // A stored value of zero skips the dialog, but the current code is still recorded at the
        // end.
        if (oldVer != 0) {
            check(AppVersion.initialized && AppVersion.versionName != null) {
                "AppVersion 未初始化，请在 Application.onCreate 调用 AppContextHolder.init"
            }
            // For example, a stored 12 with a current 13 shows the dialog, while a stored 13 shows
            // nothing.
            if (oldVer < AppVersion.versionCode) {
                val versionName = if (AppVersion.initialized) AppVersion.versionName else null
                checkNotNull(versionName) {
                    "AppVersion 未初始化，请在 Application.onCreate 调用 AppContextHolder.init"
                }
                val builder0 = AlertDialogBuilder().apply {
                    setTitle(
                        String.format(
                            ErrorLog.getString(R.string.str_new_version_change_title, "getString(...)"),
                            versionName
                        )
                    )
                    setCancelable(false)
                }
                // No suspension happens between the isAdded check and this call.
                val act = fragment.requireActivity()
                AudioClipper.showCommonDialog(
                    act,
                    "新版修改如下:\n" +
                            "1.新增换机迁移：同一账号可在同一局域网把音频搬到新手机（设置页）\n" +
                            "2.使用过程遇到任何问题均可联系软件内微信客服解决",
                    builder0,
                    Action2<Any?, Any?> { }
                )
            }
        }
        // This runs on every path past the isAdded check, including when no dialog was shown, and
        // throws if AppVersion is not initialized.
        check(AppVersion.initialized && AppVersion.versionName != null) {
            "AppVersion 未初始化，请在 Application.onCreate 调用 AppContextHolder.init"
        }
        MmkvStore.putInt2("HaveTipChangeVersionCode", AppVersion.versionCode)
    }
}
