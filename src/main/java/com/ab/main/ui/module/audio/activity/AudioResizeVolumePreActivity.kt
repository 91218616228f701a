/*
 * Entry screen for the volume tool. A tap first passes the storage-permission check, and only then
 * is the file picker started for a result. onActivityResult checks the returned path on disk
 * before AudioVolumeActivity is opened; the help link shows the user guide page.
 */
package com.ab.main.ui.module.audio.activity

import android.content.Intent
import android.os.Bundle
import app.core.Event2
import com.ab.main.R
import com.ab.main.base.activity.BaseActivity
import com.ab.main.base.utils.toast
import com.ab.main.databinding.ActivityAudioResizeVolumePreBinding
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.module.web.WebViewActivity
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.permission.ApplyStoragePermissionUtil
import java.io.File

/** Entry of the volume tool: picks one local audio file and hands its path to AudioVolumeActivity. */
class AudioResizeVolumePreActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAudioResizeVolumePreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(R.string.str_btn_resize_volume, binding.toolbarLayout)
        binding.chooseLL.setOnClickListener {
            // The picker opens only when the permission callback reports true; a denial changes
            // nothing.
            ApplyStoragePermissionUtil.checkAndApply(this) {
                if (it) Event2.startForResult(this, CommonContent.RequestCode.ActivityForResultCode, false, 0)
            }
        }
        binding.helpTV.setOnClickListener {
            WebViewActivity.intentThis(this, GetStringResUtils.get(R.string.str_user_guide), CommonContent.HtmlPath.AudioResizeVolume)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The answer is recognised by its result code rather than requestCode, and an intent
        // without data is ignored.
        if (resultCode != CommonContent.RequestCode.ActivityForResultCode || data == null) return
        // Only the first returned path is used; a missing list falls back to an empty path.
        val filePath = data.getStringArrayListExtra("FILE_PATH")?.firstOrNull() ?: ""
        if (File(filePath).exists()) {
            // Besides the path under ENABLE_PATH, SKIP is passed as true. Finishing keeps this
            // entry screen out of the way when going back.
            startActivity(Intent(this, AudioVolumeActivity::class.java).putExtra("ENABLE_PATH", filePath).putExtra("SKIP", true))
            finish()
        } else {
            // A path that is not on disk leaves the screen open with the error toast.
            toast(GetStringResUtils.get(R.string.str_operation_error2))
        }
    }
}
