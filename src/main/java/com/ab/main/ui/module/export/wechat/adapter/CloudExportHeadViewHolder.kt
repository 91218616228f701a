/*
 * Header card of the cloud export list. It shows a service account id and a binding text for the
 * user to copy, and links to guides, export history and a refresh action. Both values start from
 * defaults, are written into their text views on bind, and are replaced when the server request
 * returns. The copy buttons hand off to the click handlers of their text views, so the copy logic
 * lives in one place. Refresh is not done here; it is passed up through the inherited listener.
 */
package com.ab.main.ui.module.export.wechat.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.utils.CopyPasteUtil
import com.ab.main.base.utils.toast
import com.ab.main.base.vo.ClickVo
import com.ab.main.base.vo.WSCloudWechatIdVo
import com.ab.main.databinding.ItemCloudExportHeadBinding
import com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryActivity
import com.ab.main.ui.module.web.WebViewActivity
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.UserInfoUtil

class CloudExportHeadViewHolder(
    internal val mActivity: Activity,
    internal val binding: ItemCloudExportHeadBinding
) : BaseViewHolder(binding.root) {

    /**
     * Default shown until the server answers, then overwritten by getServiceWechatId. The copy
     * handlers read it at click time, so they copy the latest value.
     */
    internal var serviceWechatId = "demo_wx_service"
    /**
     * Built once, when the holder is created, from the current user's id.
     */
    internal var bindInfo = "绑定账号>${UserInfoUtil.getUserInfo().userId}"

    /**
     * The bound element is ignored. Every bind reassigns all listeners and sends a fresh server
     * request.
     */
    override fun bindViewHolder(any: Any) {

        // 第三步：查看教程
        binding.step3LL.setOnClickListener {
            WebViewActivity.intentThis(
                mActivity,
                GetStringResUtils.get(R.string.str_user_guide),
                "https://www.app-help.example/help/wechatvoiceoper"
            )
        }

        // 第四步：查看历史导出语音
        binding.step4LL.setOnClickListener {
            mActivity.startActivity(Intent(mActivity, CloudExportHistoryActivity::class.java))
        }

        // 服务微信号
        binding.wechatIdTv.text = serviceWechatId

        // 绑定内容
        binding.bindContentTv.text = bindInfo

        // 复制服务微信号
        binding.copyWechatIdTv.setOnClickListener(View.OnClickListener {
            // This forwards to the id view's listener assigned below. performClick runs only at
            // click time, so it finds that listener even though it is set after this line.
            binding.wechatIdTv.performClick()
        })
        // 复制服务微信号
        binding.wechatIdTv.setOnClickListener(View.OnClickListener {
            CopyPasteUtil.setCopy(mActivity, serviceWechatId)
            toast(R.string.str_service_wechat_name_copy_tip)
        })
        // 复制绑定信息
        binding.copyBindInfoTv.setOnClickListener(View.OnClickListener {
            binding.bindContentTv.performClick()
        })
        // 复制绑定信息
        binding.bindContentTv.setOnClickListener(View.OnClickListener {
            CopyPasteUtil.setCopy(mActivity, bindInfo)
            toast(mActivity.getString(R.string.str_bind_dialog_tip))
        })

        getServiceWechatId()

        initEvent()
    }

    private fun getServiceWechatId() {
        OkHttpUtil.postJsonSync(
            "WS_CLOUD_GET_EXPORT_WECHAT_SERVICE",
            HashMap<String, Any>(),
            WSCloudWechatIdVo::class.java){
            // On failure the server message is toasted and the previous values stay on screen. A
            // successful response with null data changes nothing.
            if (it.status) {
                it.data?.let {
                    serviceWechatId = it.wechatId
                    bindInfo = it.bindInfo
                    binding.wechatIdTv.text = serviceWechatId
                    binding.bindContentTv.text = bindInfo
                }
            } else {
                toast(it.message)
            }
        }
    }

    private fun initEvent() {
        // 使用视频教程
        binding.videoHelpLL.setOnClickListener {
            WebViewActivity.intentThis(
                mActivity,
                GetStringResUtils.get(R.string.str_user_guide),
                "https://www.app-help.example/help/cloudexportvideotip"
            )
        }

        // 刷新导出状态
        binding.refreshLL.setOnClickListener {
            // No reload happens in this holder. If no listener is attached, the tap does nothing.
            listener?.invoke(ClickVo().apply {
                position = -1 // -1 表示刷新列表显示界面
            })
        }

        // 查看导出历史
        binding.historyLL.setOnClickListener {
            mActivity.startActivity(Intent(mActivity, CloudExportHistoryActivity::class.java))
        }

        // 查看使用说明
        binding.useHelpLL.setOnClickListener {
            WebViewActivity.intentThis(
                mActivity,
                GetStringResUtils.get(R.string.str_user_guide),
                "https://www.app-help.example/help/cloudexporttip"
            )
        }
    }
}
