/*
 * Shows one switch that turns push messages on or off and keeps its state in shared preferences
 * under PUSH_MESSAGE_MANAGE. onCreate attaches the listener before it reads the stored value,
 * which defaults to on when nothing has been saved.
 */
package com.ab.main.ui.module.set.activity

import android.os.Bundle
import com.ab.main.R
import com.ab.main.base.activity.BaseActivity
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.databinding.ActivityMessageManageBinding
import com.ab.main.ui.dialog.loading.LoadingManager
import com.ab.main.ui.utils.DelayedUtil
import com.ab.main.ui.utils.GetStringResUtils

class MessageManageActivity : BaseActivity() {

    private lateinit var binding: ActivityMessageManageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageManageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(R.string.str_message, binding.toolbarLayout)

        initEvent()

        // If the stored value differs from the layout's initial state, this assignment fires the
        // listener, which saves the same value back and briefly shows the loading dialog.
        binding.checkBox.isChecked = SharedPreferenceUtil.getValueBoolean("PUSH_MESSAGE_MANAGE", true)
    }

    private fun initEvent() {
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            //修改通知设置
            SharedPreferenceUtil.push("PUSH_MESSAGE_MANAGE", isChecked)

            //显示loading动画
            LoadingManager.show(this)

            // The preference is already written, so the spinner only covers a random wait between
            // 300 and 1000 before it is dismissed.
            DelayedUtil().postDelayed(GetStringResUtils.getRandom(300, 1000)) {
                LoadingManager.dismiss(this)
            }
        }
    }
}
