/*
 * Entry screen for changing audio speed. Once storage permission is granted, the choose row opens
 * an audio picker for a result. onActivityResult takes the first returned path, checks that the
 * file exists, then opens AudioSpeedActivity with that path and closes itself. The help text opens
 * a user-guide web page.
 */
package com.ab.main.ui.module.audio.activity

import android.content.Intent
import android.os.Bundle
import app.core.Event2
import com.ab.main.R
import com.ab.main.base.activity.BaseActivity
import com.ab.main.base.utils.toast
import com.ab.main.databinding.ActivityAudioSpeedPreBinding
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.module.web.WebViewActivity
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.permission.ApplyStoragePermissionUtil
import java.io.File

class AudioSpeedPreActivity : BaseActivity() {

    private lateinit var binding: ActivityAudioSpeedPreBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAudioSpeedPreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //初始化工具栏
        initToolbar(R.string.str_btn_audio_speed, binding.toolbarLayout)

        //使用本地已有的音频
        binding.chooseLL.setOnClickListener {
            //申请存储权限
            ApplyStoragePermissionUtil.checkAndApply(this) {
                // The picker opens only when permission is granted; if it is refused, nothing
                // happens.
                if (it) {
                    //启动音频选择器
                    Event2.startForResult(this, CommonContent.RequestCode.ActivityForResultCode, false, 0)
                }
            }
        }

        //使用说明
        binding.helpTV.setOnClickListener {
            WebViewActivity.intentThis(this, GetStringResUtils.get(R.string.str_user_guide), "https://web.app.example/learning/audio/changespeed.html")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The branch is chosen when resultCode matches
        // CommonContent.RequestCode.ActivityForResultCode; any other result code is ignored.
        when (resultCode) {
            //文件选择器返回
            CommonContent.RequestCode.ActivityForResultCode -> {
                // A null Intent is ignored and no toast is shown.
                data?.let {
                    //选择文件
                    val filePath = it.getStringArrayListExtra("FILE_PATH")?.let { path ->
                        if (path.isNotEmpty()) {
                            // Only the first path is used when several are returned. A missing or
                            // empty list gives an empty path, which the exists check below
                            // rejects.
                            path[0]
                        } else {
                            ""
                        }
                    } ?: ""

                    //检测文件是否存在
                    val isFileExist = File(filePath).exists()
                    if (isFileExist) {
                        // SKIP is sent as true with the path. Because this screen finishes right
                        // after, Back from the next screen does not return here.
                        startActivity(Intent(this, AudioSpeedActivity::class.java).putExtra("ENABLE_PATH", filePath).putExtra("SKIP", true))
                        finish()
                    } else {
                        toast(GetStringResUtils.get(R.string.str_operation_error2))
                    }
                }
            }
        }
    }
}
