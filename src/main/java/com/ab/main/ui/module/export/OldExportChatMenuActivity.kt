/*
 * Presents a menu of chat-voice sources and routes a tap on any of them to the voice export screen
 * through a chain of gates. Each source row first asks for storage permission. Then
 * checkAndroidVersion warns on API levels above 30, and checkAppVersion compares the installed
 * version of the matching package with a per-source ceiling and may warn again. A declined gate
 * ends the chain silently, so only a fully passed or confirmed chain reaches
 * VoiceActivity.intentThis with the source's type constant. The help row opens a web page instead.
 */
package com.ab.main.ui.module.export

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.activity.BaseActivity
import com.ab.main.base.utils.GetAPPVersion
import com.ab.main.base.utils.log
import com.ab.main.databinding.ActivityExportChatMenuBinding
import com.ab.main.ui.bean.vo.DialogConfigVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.dialog.DialogUtil
import com.ab.main.ui.module.export.old.activity.VoiceActivity
import com.ab.main.ui.module.web.WebViewActivity
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.permission.ApplyStoragePermissionUtil

/**
 * @Description 导出聊天语音
 */
class OldExportChatMenuActivity : BaseActivity() {

    companion object {
        /**
         * Starts this screen with a plain intent that carries no extras, so the menu receives no
         * state from its caller.
         */
        fun intentThis(context: Context) {
            context.startActivity(Intent(context, OldExportChatMenuActivity::class.java))
        }
    }

    /**
     * Assigned in onCreate before initEvent runs; because it is lateinit, reading it earlier would
     * throw.
     */
    private lateinit var binding: ActivityExportChatMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExportChatMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passes an empty title string to the toolbar.
        initToolbar("", binding.toolbarLayout)
        initEvent()
    }

    private fun initEvent() {
        val activity = this@OldExportChatMenuActivity
        // All seven source rows below share one pattern: the permission callback's boolean must be
        // true or the tap does nothing. Each row only decides which ChatVoiceSource constant
        // travels on.
        with(binding) {
            weChatLL.setOnClickListener {
                ApplyStoragePermissionUtil.checkAndApply(activity) {
                    if (it) {
                        checkAndroidVersion(CommonContent.ChatVoiceSource.SOURCE_WECHAT)
                    }
                }
            }
            weChatCollectLL.setOnClickListener {
                ApplyStoragePermissionUtil.checkAndApply(activity) {
                    if (it) {
                        checkAndroidVersion(CommonContent.ChatVoiceSource.SOURCE_WECHAT_COLLECT)
                    }
                }
            }
            qqLL.setOnClickListener {
                ApplyStoragePermissionUtil.checkAndApply(activity) {
                    if (it) {
                        checkAndroidVersion(CommonContent.ChatVoiceSource.SOURCE_QQ)
                    }
                }
            }
            qqCollectLL.setOnClickListener {
                ApplyStoragePermissionUtil.checkAndApply(activity) {
                    if (it) {
                        checkAndroidVersion(CommonContent.ChatVoiceSource.SOURCE_QQ_COLLECT)
                    }
                }
            }
            timLL.setOnClickListener {
                ApplyStoragePermissionUtil.checkAndApply(activity) {
                    if (it) {
                        checkAndroidVersion(CommonContent.ChatVoiceSource.SOURCE_TIM)
                    }
                }
            }
            timCollectLL.setOnClickListener {
                ApplyStoragePermissionUtil.checkAndApply(activity) {
                    if (it) {
                        checkAndroidVersion(CommonContent.ChatVoiceSource.SOURCE_TIM_COLLECT)
                    }
                }
            }
            workChatLL.setOnClickListener {
                ApplyStoragePermissionUtil.checkAndApply(activity) {
                    if (it) {
                        checkAndroidVersion(CommonContent.ChatVoiceSource.SOURCE_WECHAT_WORK)
                    }
                }
            }

            helpTV.setOnClickListener {
                WebViewActivity.intentThis(
                    activity,
                    GetStringResUtils.get(R.string.str_user_guide),
                    "https://help.example/videohelp4.html"
                )

            }
        }
    }

    /**
     * On API 30 or lower the tap goes straight to checkAppVersion. Above that, the
     * str_android_version_high tip appears, and only a true result from the dialog callback
     * continues with the same type.
     */
    private fun checkAndroidVersion(type: Int) {
        // Android 11.0对应API30
        if (Build.VERSION.SDK_INT <= 30) {
            checkAppVersion(type)
        } else {
            DialogUtil.showCommonBottomTextTip(
                this@OldExportChatMenuActivity,
                GetStringResUtils.get(R.string.str_android_version_high),
                DialogConfigVo().apply {
                    title = GetStringResUtils.get(R.string.str_tip)
                    showCancel = true
                    cancel = GetStringResUtils.get(R.string.str_cancel)
                    confirm = GetStringResUtils.get(R.string.str_continue_user)
                }
            ) {
                if (it) {
                    checkAppVersion(type)
                }
            }
        }
    }

    private fun checkAppVersion(type: Int) {
        // Stays empty when type matches none of the four source groups below, which later sends
        // the tap straight to VoiceActivity.
        var version = ""
        // installed versions above this one get a warning dialog first
        var maxVersion = ""
        // The default tip text is kept for every source except the SOURCE_WECHAT pair, which
        // replaces it in the first branch.
        var content = GetStringResUtils.get(R.string.str_old_export_content)
        // The four checks are disjoint groups, each setting a package name to look up and a
        // ceiling. For example, a SOURCE_QQ_COLLECT tap reads the installed version of
        // com.tencent.mobileqq and pairs it with 8.9.93.
        if (CommonContent.ChatVoiceSource.SOURCE_WECHAT == type || CommonContent.ChatVoiceSource.SOURCE_WECHAT_COLLECT == type) {
            version = GetAPPVersion.getAPPVersion(CxwkApplication.instance!!, "com.tencent.mm")
            content = GetStringResUtils.get(R.string.str_old_wechat_export_tip)
            maxVersion = "8.0.29"
        }
        if (CommonContent.ChatVoiceSource.SOURCE_QQ == type || CommonContent.ChatVoiceSource.SOURCE_QQ_COLLECT == type) {
            version = GetAPPVersion.getAPPVersion(CxwkApplication.instance!!, "com.tencent.mobileqq")
            maxVersion = "8.9.93"
        }
        if (CommonContent.ChatVoiceSource.SOURCE_TIM == type || CommonContent.ChatVoiceSource.SOURCE_TIM_COLLECT == type) {
            version = GetAPPVersion.getAPPVersion(CxwkApplication.instance!!, "com.tencent.tim")
            maxVersion = "3.4.9"
        }
        if (CommonContent.ChatVoiceSource.SOURCE_WECHAT_WORK == type) {
            version = GetAPPVersion.getAPPVersion(CxwkApplication.instance!!, "com.tencent.wework")
            maxVersion = "4.0.6"
        }

        // An empty version string skips both the comparison and the dialog, so export opens with
        // no warning.
        if (TextUtils.isEmpty(version)) {
            VoiceActivity.intentThis(this, type)
            return
        }

        // Only a positive compareVersion result brings up the tip with the source-specific
        // content. Confirming opens VoiceActivity with the same type, while a false callback
        // result ends the tap there.
        if (GetAPPVersion.compareVersion(version, maxVersion) > 0) {
            DialogUtil.showCommonBottomTextTip(
                this@OldExportChatMenuActivity,
                content,
                DialogConfigVo().apply {
                    title = GetStringResUtils.get(R.string.str_tip)
                    showCancel = true
                    cancel = GetStringResUtils.get(R.string.str_cancel)
                    confirm = GetStringResUtils.get(R.string.str_continue_user)
                }
            ) {
                if (it) {
                    log("当前的type111===>$type")
                    VoiceActivity.intentThis(this, type)
                }
            }
        } else {
            // Any version the comparison does not place above the ceiling opens the export screen
            // directly.
            VoiceActivity.intentThis(this, type)
        }
    }

}
