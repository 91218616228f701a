/*
 * Shows a switch for recommendations, stored under RECOMMEND_MANAGE, and a text whose taps are
 * counted to reveal a password prompt. clickHeadTime and clickCount track taps within a
 * three-second window. Once enough taps fall inside that window, checkPWD opens an input dialog,
 * and an accepted entry stores MANAGE_FUNCTION as true.
 */
package com.ab.main.ui.module.set.activity

import android.os.Bundle
import com.ab.main.R
import com.ab.main.base.activity.BaseActivity
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.utils.toast
import com.ab.main.databinding.ActivityRecommendManageBinding
import com.ab.main.ui.bean.vo.CommonInputParam
import com.ab.main.ui.dialog.CommonInputDialog
import com.ab.main.ui.dialog.loading.LoadingManager
import com.ab.main.ui.utils.DelayedUtil
import com.ab.main.ui.utils.GetStringResUtils

class RecommendManageActivity : BaseActivity() {

    private lateinit var binding: ActivityRecommendManageBinding
    /**
     * Start of the current tap window in milliseconds; 0 means no tap has been seen yet.
     */
    private var clickHeadTime = 0L
    private var clickCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecommendManageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(R.string.str_recommend, binding.toolbarLayout)

        // A missing key means the switch starts enabled, while a stored false is respected.
        val openRecommend = if (SharedPreferenceUtil.containsKey("RECOMMEND_MANAGE")) {
            SharedPreferenceUtil.getValueBoolean("RECOMMEND_MANAGE")
        } else {
            true
        }

        binding.checkBox.isChecked = openRecommend

        // The listener is attached after the initial state is set, so restoring it does not save
        // the value again or show the spinner.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            //修改通知设置
            SharedPreferenceUtil.push("RECOMMEND_MANAGE", isChecked)

            //显示loading动画
            LoadingManager.show(this)

            DelayedUtil().postDelayed(GetStringResUtils.getRandom(300, 1500)) {
                LoadingManager.dismiss(this)
            }
        }

        binding.moreToolsTv.setOnClickListener {
            if (clickHeadTime == 0L) {
                clickHeadTime = System.currentTimeMillis()
                clickCount = 0
            }
            //三秒之内连续点击超过八次就触发
            if (System.currentTimeMillis() - clickHeadTime < 3_000 && clickCount > 8) {
                checkPWD()
                return@setOnClickListener
            } else {
                toast(GetStringResUtils.get(R.string.str_no_more_tools))
                // Taps after the window has run out start a new window, and that tap counts as the
                // first.
                if (System.currentTimeMillis() - clickHeadTime > 3_000) {
                    clickHeadTime = System.currentTimeMillis()
                    clickCount = 0
                }
                clickCount++
            }
        }
    }


    private fun checkPWD() {
        CommonInputDialog().showCommonInput(
            this@RecommendManageActivity,
            CommonInputParam(CommonInputParam.InputType.TYPE_FILE_NAME.type).also {
                it.title = getString(R.string.str_open_hint_title)
                it.hintTip = getString(R.string.str_open_hint_tip)
                it.defaultContent = ""
                it.dirPath = ""
                it.isRename = true
            }
        ) {
            // The entry is checked only by its String hash code. On a match the flag is stored,
            // and nothing in this class clears it.
            if (it.hashCode() == 1259805974) {
                toast(getString(R.string.str_hint_open_tip))
                SharedPreferenceUtil.push("MANAGE_FUNCTION", true)
            } else {
                toast(getString(R.string.str_open_pwd_error))
            }
        }
    }

}
