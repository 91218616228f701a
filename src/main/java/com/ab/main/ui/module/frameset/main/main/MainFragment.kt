/*
 * Builds the home screen. It inflates the view binding, then wires view-model flows to the banner,
 * manager panel and push-message list, and attaches click listeners that mostly start other
 * activities. Push-message clicks are routed by message type. About a second after setup, a
 * version code saved in shared preferences decides whether to show a one-time update notice; the
 * code is then overwritten with 830.
 */
package com.ab.main.ui.module.frameset.main.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.PushMessageEntity
import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.utils.log
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.vo.PushMessageVo
import com.ab.main.base.vo.WSResultNoticeBannerVo
import com.ab.main.base.vo.WSResultNoticeTextVo
import com.ab.main.databinding.FragmentMainBinding
import com.ab.main.ui.bean.vo.DialogConfigVo
import com.ab.main.ui.dialog.DialogUtil
import com.ab.main.ui.module.account.activity.ExchangeVipActivity
import com.ab.main.ui.module.account.activity.InviteFriendActivity
import com.ab.main.ui.module.account.util.InviteCodeUtil
import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity
import com.ab.main.ui.module.audio.activity.AudioCutPreActivity
import com.ab.main.ui.module.audio.activity.AudioDubPreActivity
import com.ab.main.ui.module.audio.activity.AudioFormVideoActivity
import com.ab.main.ui.module.audio.activity.AudioHzSetActivity
import com.ab.main.ui.module.audio.activity.AudioJoinActivity
import com.ab.main.ui.module.audio.activity.AudioResizeVolumePreActivity
import com.ab.main.ui.module.audio.activity.AudioSpeedPreActivity
import com.ab.main.ui.module.customer.activity.CustomerManageActivity
import com.ab.main.ui.module.customer.chat.CustomerChatActivity
import com.ab.main.ui.module.export.OldExportChatMenuActivity
import com.ab.main.ui.module.export.web.activity.InputUrlActivity
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity
import com.ab.main.ui.module.frameset.adapter.PushMessageAdapter
import com.ab.main.ui.module.more.characters.SuperiorCharactersActivity
import com.ab.main.ui.module.record.RecordConfigActivity
import com.ab.main.ui.module.set.activity.FeedbackActivity
import com.ab.main.ui.module.web.WebViewActivity
import com.ab.main.ui.utils.GetAppType
import com.ab.main.ui.utils.GetStringResUtils
import com.google.gson.Gson
import com.sunfusheng.marqueeview.MarqueeView
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainFragment : Fragment() {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes while the
     * fragment instance is kept.
     */
    private val viewModel: MainFragmentViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMainBinding

    /**
     * Created on first access in onViewStateRestored; the function reference sends each item click
     * to pushMessageItemClickEvent.
     */
    private val pushMessageAdapter by lazy { PushMessageAdapter(::pushMessageItemClickEvent) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false because the fragment manager attaches the returned root to the container
        // itself.
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after the view is created and its saved state is restored, so every listener and
     * collector here is set up again each time the view is recreated.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Collectors start before viewModel.init() and queryBanner() below, so any values those
        // calls emit are collected.
        initObserver()
        initHelpEvent()
        initMainClickEvent()
        initAudioToolsEvent()
        initMoreToolsEvent()
        initManageEvent()
        binding.toolbarTitleTv.text = CxwkApplication.appName
        binding.versionTV.text = GetAppType.getVersionInfo()
        binding.audioOperRootCv.isVisible = true
        InviteCodeUtil().initInviteCode()
        binding.messageRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@MainFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = pushMessageAdapter
        }
        viewModel.apply {
            init()
            queryBanner()
        }
        // The one-second delay lets the screen render before the dialog; isAdded stops
        // requireActivity() from throwing if the fragment was detached during the wait.
        lifecycleScope.launch {
            delay(1_000)
            if (isAdded) {
                showUpdateTipDialog()
            }
        }
    }

    private fun initObserver() {
        lifecycleScope.launch {
            // drop(1) skips the first value the flow emits, so showBanner runs only for later
            // emissions.
            viewModel.bannerList.drop(1).collect { bannerList ->
                showBanner(bannerList)
            }
        }
        lifecycleScope.launch {
            viewModel.isMangerMode.collect { isManager ->
                binding.manageGroupFL.isVisible = isManager
            }
        }
        // Each new list replaces the adapter contents, and the whole message area is hidden while
        // the list is empty.
        lifecycleScope.launch {
            viewModel.pushMessageList.collect { messageList ->
                pushMessageAdapter.submitList(messageList)
                log("===>>>执行当前这里的值" + messageList.isEmpty())
                binding.messageRootView.isVisible = messageList.isNotEmpty()
            }
        }
    }

    private fun initHelpEvent() {
        binding.useHelpLL.setOnClickListener {
            // 用户操作说明 h5
            WebViewActivity.intentThis(
                requireActivity(),
                GetStringResUtils.get(R.string.str_user_help),
                "https://docs.example/help?app=cs&v=830"
            )
        }
        binding.feedbackLL.setOnClickListener {
            startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
        }
        binding.inviteLL.setOnClickListener {
            startActivity(Intent(requireActivity(), ExchangeVipActivity::class.java))
        }
        binding.shareLL.setOnClickListener {
            startActivity(Intent(requireActivity(), InviteFriendActivity::class.java))
        }
    }

    private fun initMainClickEvent() {
        binding.menuWechatVoiceLL.setOnClickListener {
            startActivity(Intent(requireActivity(), CloudExportWechatActivity::class.java))
        }
        binding.menuVoiceRecordLL.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    RecordConfigActivity::class.java
                )
            )
        }
    }

    private fun initAudioToolsEvent() {
        binding.menuVideoGetAudioLL.setOnClickListener {
            startActivity(Intent(requireActivity(), AudioFormVideoActivity::class.java))
        }

        binding.menuOther2Mpe3LL.setOnClickListener {
            startActivity(Intent(requireActivity(), AudioChangeTypeActivity::class.java))
        }

        //音频编辑
        binding.menuAudioCutLL.setOnClickListener {
            startActivity(Intent(requireActivity(), AudioCutPreActivity::class.java))
        }
        binding.menuAudioDubLL.setOnClickListener {
            startActivity(Intent(requireActivity(), AudioDubPreActivity::class.java))
        }
        binding.menuAudioVolumeLL.setOnClickListener {
            startActivity(Intent(requireActivity(), AudioResizeVolumePreActivity::class.java))
        }
        binding.menuAudioSpeedLL.setOnClickListener {
            // 音频速度调整
            startActivity(Intent(requireActivity(), AudioSpeedPreActivity::class.java))
        }
        binding.joinAudioLL.setOnClickListener {
            startActivity(Intent(requireActivity(), AudioJoinActivity::class.java))
        }
        binding.zipAudioLL.setOnClickListener {
            startActivity(Intent(requireActivity(), AudioHzSetActivity::class.java))
        }
    }

    private fun initMoreToolsEvent() {
        binding.menuOldExportLL.setOnClickListener {
            startActivity(Intent(requireActivity(), OldExportChatMenuActivity::class.java))
        }
        binding.menuNumberChangeLL.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    SuperiorCharactersActivity::class.java
                )
            )
        }
        binding.menuWebContentLL.setOnClickListener {
            startActivity(Intent(requireActivity(), InputUrlActivity::class.java))
        }
    }

    private fun initManageEvent() {
        binding.customerServiceLL.setOnClickListener {
            CustomerManageActivity.intentThis(requireActivity())
        }
    }

    /**
     * Routes a tapped push message by its type string; unknown types fall through to the web view
     * branch.
     */
    private fun pushMessageItemClickEvent(vo: PushMessageEntity) {
        when (vo.type) {
            "EXPORT_TIP" -> {
                startActivity(Intent(requireActivity(), CloudExportWechatActivity::class.java))
            }

            "CUSTOMER_REPLY" -> {
                startActivity(Intent(requireActivity(), CustomerChatActivity::class.java))
            }

            "CUSTOMER_QUESTION" -> {
                // For this type, content holds JSON, and the sender's id from it opens a chat with
                // that user.
                val pushMessageVo = Gson().fromJson(vo.content, PushMessageVo::class.java)
                val userId = pushMessageVo.sendUserId
                CustomerChatActivity.intentThis(requireActivity(), userId)
            }

            else -> {
                // The message is removed from the local database on the calling thread before its
                // title and content are passed to the web page screen.
                DatabaseManager.db.pushMessageDao().delete(vo)
                WebViewActivity.intentThis(requireActivity(), vo.title, vo.content)
            }
        }
    }

    /**
     * An empty list hides the banner and returns early; otherwise a new adapter is built from a
     * mutable copy of the list on every emission.
     */
    private fun showBanner(showList: List<WSResultNoticeBannerVo>) {
        log("===>>当前数据条数=${showList.size}")
        if (showList.isEmpty()) {
            binding.myBanner.isVisible = false
            return
        }
        binding.myBanner.isVisible = true
        // A banner click opens its targetUrl in the web view under the user guide title.
        val bannerAdapter = MainBannerAdapter(showList.toMutableList()) {
            WebViewActivity.intentThis(
                requireActivity(),
                GetStringResUtils.get(R.string.str_user_guide),
                it.targetUrl
            )
        }
        binding.myBanner.apply {
            // Binding the banner to this fragment's lifecycle ties its playback to the fragment's
            // start and stop events.
            setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this@MainFragment)
                .setIndicator(CircleIndicator(requireActivity()))
        }
    }

    /**
     * Requests the text notice list and feeds each item's content to the marquee, hiding the
     * notice area when the request fails or returns no items.
     */
    private fun initTextNotice() {
        val tempList = mutableListOf<String>()
        OkHttpUtil.postJsonSync(
            "WS_GET_NOTICE_TEXT_LIST",
            hashMapOf<String, Any>(),
            WSResultNoticeTextVo::class.java
        ) {
            // The callback can arrive after the fragment is detached; returning early keeps
            // binding and requireActivity() from being used then.
            if (!isAdded) return@postJsonSync
            if (it.status) {
                for (temp in it.datas) {
                    tempList.add(temp.content)
                }
                binding.noticeView.isVisible = tempList.isNotEmpty()
                (binding.marqueeView as MarqueeView<String>).apply {
                    this.startWithList(tempList)
                    setOnItemClickListener { pst, _ ->
                        val targetUrl = it.datas[pst].targetUrl
                        WebViewActivity.intentThis(requireActivity(), "", targetUrl)
                    }
                }
            } else {
                binding.noticeView.isVisible = false
            }
        }
    }

    /**
     * Uses the stored version code to decide once which notices apply. For example, a stored 650
     * passes both checks (flag set and dialog shown), 750 passes only the dialog check, and 830 or
     * a stored 0 passes neither.
     */
    private fun showUpdateTipDialog() {
        val preVersionCode =
            SharedPreferenceUtil.getValueInt("HaveTipChangeVersionCode")
        // Marks HINT_FUNCTION for users whose last recorded code is below 700.
        if (preVersionCode != 0 && preVersionCode < 700) {
            //当前之前没有提示过
            SharedPreferenceUtil.push("HINT_FUNCTION", true)
        }
        // Shows the change notice to users whose last recorded code is below 830; the empty
        // trailing lambda means confirming does nothing more.
        if (preVersionCode != 0 && preVersionCode < 830) {
            //当前之前没有提示过
            val dialogConfig = DialogConfigVo().apply {
                // The version text "8.3.0" is inserted into the title's format string.
                title = GetStringResUtils.get(R.string.str_new_version_change_title, "8.3.0")
                showCancel = false
            }
            DialogUtil.showCommonBottomTextTip(
                requireActivity(),
                "新版修改如下:\n" +
                        "1.修复已知问题\n" +
                        "2.使用过程遇到任何问题均可联系软件内微信客服解决",
                dialogConfig
            ) {
            }
        }
        // Written unconditionally after the checks, so the next call reads 830 and neither branch
        // runs again.
        SharedPreferenceUtil.push(
            "HaveTipChangeVersionCode",
            830
        )
    }
}
