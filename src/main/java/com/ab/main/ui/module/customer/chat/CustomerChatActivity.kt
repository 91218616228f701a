/*
 * Shows a customer-service chat screen. It cancels the chat notification, hands the target user id
 * from the launching intent to CustomerChatViewModel, and renders that view model's history flow
 * in a RecyclerView through CustomerChatAdapter. Sending goes through the view model, and the
 * activity only reads and clears the input field. A tip text gets a coloured, clickable tail that
 * copies a string resource to the clipboard, and each pause asks the view model to clear pushed
 * customer messages. Callers open it with intentThis, which writes the extra key that onCreate
 * reads.
 */
package com.ab.main.ui.module.customer.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.method.LinkMovementMethodCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ActivityComponentHolder
import app.core.ComponentOwner
import app.core.NotificationPermission as ApplyNotificationPermissionUtil
import app.core.StoreFactory
import com.ab.main.R
import com.ab.main.base.activity.BaseActivity
import com.ab.main.base.utils.CopyPasteUtil
import com.ab.main.base.utils.log
import com.ab.main.base.utils.toast
import com.ab.main.databinding.ActivityCustomerServiceBinding
import com.ab.main.ui.bean.vo.CustomerChatMsgVo
import com.ab.main.ui.notification.CustomerMessageNotification
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.keyboard.KeyBoardUtils
import com.ab.main.ui.utils.keyboard.SoftKeyboardHeightHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class CustomerChatActivity : BaseActivity(), ComponentOwner {

    // Hilt's part for an entry-point activity: the component and the view-model factory that knows the injected view models
    private val componentManager by lazy { ActivityComponentHolder(this) }
    override fun provide(): Any = componentManager.generatedComponent
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = StoreFactory.createStore(this, super.defaultViewModelProviderFactory)

    private lateinit var binding: ActivityCustomerServiceBinding
    /**
     * Resolved through the overridden defaultViewModelProviderFactory above, so the view model is
     * built by the wrapped store factory.
     */
    private val viewModel: CustomerChatViewModel by viewModels()
    private val chatAdapter: CustomerChatAdapter by lazy { CustomerChatAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before showWechatTip, initObserver and initEvent run, since all
        // of them read the lateinit field.
        binding = ActivityCustomerServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(R.string.str_server_inline, binding.toolbarLayout)
        //主动取消通知
        CustomerMessageNotification().cancelNotification()
        //初始化唯一身份id
        viewModel.initSendAndTargetUserId(intent.getStringExtra("CHAT_TARGET_USER_ID") ?: "000000")
        binding.recycleView.run {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = chatAdapter
        }
        showWechatTip()
        initObserver()
        initEvent()
        if (!ApplyNotificationPermissionUtil.hasPermission(this)) {
            //未获得通知权限时提示并申请
            ApplyNotificationPermissionUtil.requestPermission(this)
        }
    }

    /**
     * 初始化监听
     */
    private fun initObserver() {
        // Collection runs on IO inside lifecycleScope, so it stops when the activity is destroyed.
        // Each emission replaces the whole list, and adapter and RecyclerView calls switch to Main
        // because views may only be touched on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getHistoryMessage().collect { s ->
                log("获取数据成功${s.size}")
                withContext(Dispatchers.Main) {
                    chatAdapter.submitList(s.map { CustomerChatMsgVo(it) })
                    // Jumps to the last index so the newest message is visible. For example, 12
                    // messages scroll to position 11.
                    binding.recycleView.scrollToPosition(s.size - 1)
                }
            }
        }
    }


    /**
     * 初始化点击事件
     */
    private fun initEvent() {
        binding.sendTv.setOnClickListener {
            val content = binding.inputEt.text.toString()
            // Input made only of whitespace is neither sent nor cleared. Any other text is sent as
            // typed, without trimming.
            if (content.isNotBlank()) {
                viewModel.sendMessage(content)
                binding.inputEt.setText("")
            }
        }

        //键盘弹出时滚动到列表底部
        SoftKeyboardHeightHelper(binding.recycleView)
                .addSoftKeyboardStateListener(object : SoftKeyboardHeightHelper.SoftKeyboardStateListener {
                    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                        // Uses the adapter's itemCount, so it follows the last submitted list
                        // rather than any pending emission.
                        binding.recycleView.scrollToPosition(chatAdapter.itemCount - 1)
                    }

                    override fun onSoftKeyboardClosed() {

                    }
                })

        binding.recycleView.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    KeyBoardUtils.hideSoftInput(v.context, v)
                }
            }
            // Returning false leaves the event unconsumed, so the list still scrolls and its items
            // still get touches. The keyboard is hidden on each finger lift.
            return@setOnTouchListener false
        }
    }

    /**
     * 将提示文字末尾的微信号做成可点击复制的链接
     */
    private fun showWechatTip() {
        val content = getString(R.string.str_inline_reply_1)
        // The spans cover the last six characters, and a shorter text would give a negative span
        // start. In that case the method returns without setting any text.
        if (content.length < 6) {
            return
        }
        val color: Int = ContextCompat.getColor(binding.wechatTipTv.context, R.color.color_0087ff)
        val forceSpan = ForegroundColorSpan(color)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Copies the str_wechat_name resource, not the characters that carry the span in
                // the tip.
                CopyPasteUtil.setCopy(binding.wechatTipTv.context, GetStringResUtils.get(R.string.str_wechat_name))
                toast(GetStringResUtils.get(R.string.str_wechat_name_copy_tip))
            }
        }

        // For a 20-character string, both spans cover [14, 20). EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the spans.
        val spannableString = SpannableString(content)
        spannableString.setSpan(
            clickSpan,
            content.length - 6,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            forceSpan,
            content.length - 6,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.wechatTipTv.apply {
            text = spannableString
            // Without a link movement method, a ClickableSpan in a TextView never receives taps.
            movementMethod = LinkMovementMethodCompat.getInstance()
        }
    }

    /**
     * 页面暂停时清理推送消息
     */
    override fun onPause() {
        super.onPause()
        log("==>>开始执行消息清理")
        // Runs on every pause, so pushed messages are cleared whenever the chat leaves the
        // foreground.
        viewModel.clearPushCustomerMsg()
    }

    override fun onDestroy() {
        super.onDestroy()

    }


    //region 伴生对象
    companion object {
        /**
         * Requires an Activity, so startActivity works without a new-task flag. The extra key must
         * match the one read in onCreate.
         */
        fun intentThis(context: Activity, targetUserId: String = "000000") {
            val intent = Intent(context, CustomerChatActivity::class.java)
            intent.putExtra("CHAT_TARGET_USER_ID", targetUserId)
            context.startActivity(intent)
        }
    }
    //endregion 伴生对象

}
