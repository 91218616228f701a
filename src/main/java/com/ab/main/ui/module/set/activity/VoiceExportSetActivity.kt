/*
 * Shows the voice export settings screen, with a QQ duplicate-voice checkbox and a data-reset
 * entry. The checkbox state is read from the QQ_VOICE_REPETITION_STATE preference in onCreate and
 * written back on each click. Both the checkbox and a confirmed reset delete stored chat voice
 * rows and drop the matching REFRESH_TIME_LAST_* preferences. A reset also empties every related
 * table and notifies all registered search-complete callbacks.
 */
package com.ab.main.ui.module.set.activity

import android.os.Bundle
import com.ab.main.R
import com.ab.main.base.activity.BaseActivity
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.utils.thread
import com.ab.main.base.utils.toast
import com.ab.main.databinding.ActivityExportSetBinding
import com.ab.main.ui.bean.vo.DialogConfigVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.common.CommonFun
import com.ab.main.ui.dialog.DialogUtil
import com.ab.main.ui.module.export.old.operation.search.AudioDataSearchFindUtil
import com.ab.main.ui.utils.GetStringResUtils

/**
 * 语音导出设置
 */
class VoiceExportSetActivity : BaseActivity() {

    private lateinit var binding: ActivityExportSetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExportSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.str_export_voice_set), binding.toolbarLayout)

        initClick()

        //qq重复开关
        binding.qqRepetitionCB.isChecked = SharedPreferenceUtil.getValueBoolean("QQ_VOICE_REPETITION_STATE")
    }

    private fun initClick() {

        binding.resetDataLL.setOnClickListener {
            val content = GetStringResUtils.get(R.string.str_tip3)
            DialogUtil.showCommonBottomTextTip(
                context = this,
                content = content,
                config = DialogConfigVo().apply {
                    title = GetStringResUtils.get(R.string.str_tip)
                }
            ) {
                // Reset runs only when the dialog reports true; any other answer leaves the data
                // untouched.
                if (it) {
                    resetData()
                }
            }
        }

        //qq重复语音开关
        binding.qqRepetitionCB.setOnClickListener {
            //清理数据
            val db = DatabaseManager.db
            // Every toggle, on or off, deletes QQ-sourced voice rows and the QQ refresh time, so
            // nothing stored under the old setting remains. isChecked already holds the new state
            // when this click listener runs.
            db.chatVoiceDao().deleteBySourceType(CommonContent.ChatVoiceSource.SOURCE_QQ)
            //清理 QQ 搜索记录时间
            SharedPreferenceUtil.remove("REFRESH_TIME_LAST_QQ")
            //保存状态值
            SharedPreferenceUtil.push("QQ_VOICE_REPETITION_STATE", binding.qqRepetitionCB.isChecked)

            //提示
            toast(
                if (binding.qqRepetitionCB.isChecked)
                    GetStringResUtils.get(R.string.str_qq_voice_repetition_open_tip)
                else
                    GetStringResUtils.get(R.string.str_qq_voice_repetition_close_tip)
            )

        }

    }

    /**
     * 重置数据
     */
    private fun resetData() {
        CommonFun().clearCache()
        // The four tables are emptied inside the thread helper. The preference removals, callbacks
        // and toast below run right after it returns, without reading any result from this block.
        thread {
            val db = DatabaseManager.db
            db.chatVoiceDao().deleteAll()
            db.wechatFriendDao().deleteAll()
            db.chatAccountDao().deleteAll()
            db.deleteVoiceRecordDao().deleteAll()
        }
        SharedPreferenceUtil.remove("REFRESH_TIME_LAST_WECHAT")
        SharedPreferenceUtil.remove("REFRESH_TIME_LAST_WORK_WECHAT")
        SharedPreferenceUtil.remove("REFRESH_TIME_LAST_QQ")
        SharedPreferenceUtil.remove("REFRESH_TIME_LAST_QQ_FAVOURITE")
        SharedPreferenceUtil.remove("REFRESH_TIME_LAST_TIM")
        SharedPreferenceUtil.remove("REFRESH_TIME_LAST_TIM_COLLECT")



        // Each registered search-complete callback is invoked with 1; when the map is empty,
        // nothing is notified.
        AudioDataSearchFindUtil.INSTANCE.searchCompleteCallBackMap.forEach {
            it.value.invoke(1)
        }
        toast(R.string.str_tip4)
    }
}
