/*
 * Drives the account screen: it shows the stored user and VIP details, the invite income and the
 * cache size, and opens the related account, settings and web screens. The binding is created in
 * onCreateView, and onViewCreated then sets the static texts, starts the observers and wires the
 * clicks. onResume re-reads the user info and asks the view model for a fresh VIP record and cache
 * size. A pull-to-refresh calls login, and the loginType result stops the spinner and, on success,
 * reloads the VIP card and income. Clearing the cache, logging out and exiting the app are all
 * started from clicks here.
 */
package com.ab.main.ui.module.frameset.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ab.main.R
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.glide.GlideCacheVo
import com.ab.main.base.utils.log
import com.ab.main.base.utils.toast
import com.ab.main.databinding.FragmentMineBinding
import com.ab.main.ui.bean.vo.DialogConfigVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.dialog.CommonItemSelectDialog
import com.ab.main.ui.dialog.DialogUtil
import com.ab.main.ui.module.account.activity.BugVipActivity
import com.ab.main.ui.module.account.activity.BuyHistoryActivity
import com.ab.main.ui.module.account.activity.ExchangeVipActivity
import com.ab.main.ui.module.account.activity.InviteFriendActivity
import com.ab.main.ui.module.account.activity.InviteHistoryActivity
import com.ab.main.ui.module.frameset.login.LoginActivity
import com.ab.main.ui.module.set.activity.FeedbackActivity
import com.ab.main.ui.module.set.activity.SetActivity
import com.ab.main.ui.module.web.WebViewActivity
import com.ab.main.ui.utils.CheckDirExistUtil
import com.ab.main.ui.utils.CheckUpdateUtil
import com.ab.main.ui.utils.GetAppType
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.GoToMiniProgram
import com.ab.main.ui.utils.UserInfoUtil
import com.bumptech.glide.Glide
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess

/**
 * Hilt needs this annotation on the fragment so that viewModels below can build the injected
 * MineFragmentViewModel.
 */
@AndroidEntryPoint
class MineFragment : Fragment() {

    /**
     * Assigned in onCreateView and replaced each time the view is recreated; every other method
     * reads it, so none may run before onCreateView.
     */
    private lateinit var binding: FragmentMineBinding
    /**
     * Scoped to this fragment, so the same view model instance outlives configuration changes and
     * keeps its flows and LiveData values.
     */
    private val viewModel by viewModels<MineFragmentViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.versionTV.text = GetAppType.getVersionInfo()
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        binding.menuVersionTv.text = GetStringResUtils.get(R.string.str_v, "8.3.0")
        initObserve()
        initClick()
        // Income is only requested for a logged-in user; otherwise the income views keep their
        // layout text until a successful refresh.
        if (UserInfoUtil.isLogin) viewModel.getIncomeData_2()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so changes made in other screens, such as buying or
        // exchanging VIP, show up here.
        initVipState()
        // The tip is shown only when the code is greater than 830: 831 shows it, and 830 hides it.
        // INVISIBLE keeps the tip's space in the layout.
        binding.menuNewVersionTipTv.visibility =
            if (viewModel.getNewVersionCode() > 830) View.VISIBLE else View.INVISIBLE
        viewModel.getVipStateRecord_2()
        viewModel.getCacheSize_2()
    }


    private fun initObserve() {
        // These two collectors use the fragment's lifecycleScope, not the view's, so they run
        // until the fragment itself is destroyed.
        lifecycleScope.launch {
            viewModel.incomeData.collect {
                log("当前的==>>" + Gson().toJson(it))
                // A null emission is ignored, so the last income shown stays on screen. The income
                // is also copied into InviteHistoryActivity.totalIncome, which is where that
                // screen gets it.
                if (it != null) {
                    InviteHistoryActivity.totalIncome = it.enableIncome
                    // toPlainString avoids exponent notation, so a value such as 1E+3 shows as
                    // 1000.
                    binding.incomeTv.text = it.enableIncome.toPlainString()
                    binding.rateTv.text = it.rateDesc
                }
            }
        }
        lifecycleScope.launch {
            viewModel.cacheSize.collect {
                binding.menuCacheSizeTv.text = it
            }
        }
        // Emitted after a pull-to-refresh login. The spinner stops on both outcomes, but only true
        // reloads the VIP card and income.
        viewModel.loginType.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
            if (it) {
                initVipState()
                viewModel.getIncomeData_2()
            }
        }
        // The red dot stays visible until the recorded VIP state matches the current one
        viewModel.vipStateRecord.observe(viewLifecycleOwner) {
            binding.vipRedTipIv.visibility =
                if (UserInfoUtil.getUserInfo().superVipInfo == it) View.GONE else View.VISIBLE
        }
    }


    private fun initClick() {
        // A pull-to-refresh re-runs login, and the result comes back through loginType in
        // initObserve.
        binding.refreshLayout.setOnRefreshListener { viewModel.login() }
        binding.incomeRL.setOnClickListener {
            startActivity(Intent(requireActivity(), InviteHistoryActivity::class.java))
        }
        binding.setLL.setOnClickListener {
            startActivity(Intent(requireActivity(), SetActivity::class.java))
        }
        // Tapping the card background reuses openVipTv's handler, so both get the same login
        // check.
        binding.vipBgRl.setOnClickListener { binding.openVipTv.performClick() }
        binding.vipDescTv.setOnClickListener {
            WebViewActivity.intentThis(
                requireActivity(),
                GetStringResUtils.get(R.string.str_vip_info),
                "https://web.appvendor.example/vipinfo.html"
            )
        }
        binding.openVipTv.setOnClickListener {
            // TextUtils.isEmpty is also true for null, so a missing userId counts as logged out.
            // The host activity is finished so that Back does not return here.
            if (TextUtils.isEmpty(UserInfoUtil.getUserInfo().userId)) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
                activity?.finish()
            } else {
                startActivity(Intent(requireActivity(), BugVipActivity::class.java))
            }
        }
        binding.menuCustomerServerLL.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    FeedbackActivity::class.java
                )
            )
        }
        binding.menuUpdateLL.setOnClickListener {
            CheckUpdateUtil.checkVersion(requireActivity(), false)
        }
        binding.menuShareIRL.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    InviteFriendActivity::class.java
                )
            )
        }
        binding.menuClearLL.setOnClickListener { clearCache() }
        binding.logoutLL.setOnClickListener { showBackDialog() }
        binding.miniProgramMainLL.setOnClickListener {
            WebViewActivity.intentThis(
                requireActivity(),
                GetStringResUtils.get(R.string.str_main_menu_title21),
                "https://web.appvendor.example/howinviteuser.html"
            )
        }
        binding.miniProgramLL.setOnClickListener { GoToMiniProgram().launchMiniProgramMain() }
        binding.exchangeLL.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    ExchangeVipActivity::class.java
                )
            )
        }
        binding.vipOpenOrderLL.setOnClickListener { startActivity(Intent(requireActivity(), BuyHistoryActivity::class.java)) }
    }


    private fun clearCache() {
        // The file deletion and checkDirState run on the IO dispatcher, off the main thread, and
        // checkDirState always follows the delete.
        lifecycleScope.launch(Dispatchers.IO) {
            FileUtils.delete(CommonContent.PrivatelyFileDir.CacheDir, false)
            CheckDirExistUtil().checkDirState()

            //切换到UI线程
            withContext(Dispatchers.Main) {
                // The size text is read before getCacheSize_2 updates it, so the toast reports the
                // size shown before the clear.
                toast(
                    GetStringResUtils.get(
                        R.string.str_clear_cache_success,
                        binding.menuCacheSizeTv.text.toString()
                    )
                )
                viewModel.getCacheSize_2()
            }
        }
    }

    private fun showBackDialog() {
        // The index passed to the callback follows the list order: 0 is logout and 1 is exit app.
        CommonItemSelectDialog(requireActivity()).show(
            arrayListOf(R.string.str_logout, R.string.str_exit_app)
        ) { which ->
            if (which == 0) DialogUtil.showCommonBottomTextTip(
                requireActivity(),
                GetStringResUtils.get(R.string.str_tip9),
                DialogConfigVo()
            ) {
                if (it) {
                    // Login info is cleared before LoginActivity starts. The current activity is
                    // not finished here, unlike the open-VIP path.
                    UserInfoUtil.clearLoginInfo();
                    startActivity(
                        Intent(
                            requireActivity(),
                            LoginActivity::class.java
                        )
                    );
                }
            }
            // Only this confirmation sets showCancel. Confirming calls exitProcess(0), which ends
            // the whole process rather than just the activity.
            if (which == 1) DialogUtil.showCommonBottomTextTip(
                requireActivity(),
                GetStringResUtils.get(R.string.str_tip2), DialogConfigVo().apply { showCancel = true }
            ) {
                if (it) exitProcess(0)
            }
        }
    }


    private fun initVipState() {
        // Any exception while reading the user info or filling the views shows an error toast and
        // opens LoginActivity instead of crashing.
        try {
            val userInfo = UserInfoUtil.getUserInfo()
            binding.userNameTv.text = userInfo.userName
            binding.vipNormalTv.text = userInfo.normalVipInfo
            binding.vipSupperTv.text = userInfo.superVipInfo
            binding.reBackCashTv.text = userInfo.inviteRateInfo
            binding.idTv.text = getString(R.string.str_user_id, userInfo.userId)
            Glide.with(requireContext()).load(GlideCacheVo.load(userInfo.userIcon))
                .into(binding.headIv)
            val userState: String = userInfo.userState
            showVipTip(userState)
        } catch (e: Exception) {
            e.printStackTrace()
            toast(GetStringResUtils.get(R.string.str_app_error_tip))
            startActivity(
                Intent(
                    requireActivity(),
                    LoginActivity::class.java
                )
            )
        }
    }

    /**
     * Maps the user state to a text color, a tip image, a card background and a button label.
     * "SUPPER_VIP" and "VIP" both get the buy label. Any other string, including an empty one,
     * gets the grey style and the open-VIP label.
     */
    private fun showVipTip(userState: String) {
        val colorId: Int
        val headIv: Int
        val bgIv: Int
        val btnStr: Int
        when (userState) {
            "SUPPER_VIP" -> {
                colorId = R.color.color_e5cbad
                headIv = R.drawable.img_vip_tip3
                bgIv = R.drawable.img_vip_bg3
                btnStr = R.string.str_buy_vip
            }
            "VIP" -> {
                colorId = R.color.color_8b6e2c
                headIv = R.drawable.img_vip_tip2
                bgIv = R.drawable.img_vip_bg2
                btnStr = R.string.str_buy_vip
            }
            else -> {
                colorId = R.color.color_7d7d7d
                headIv = R.drawable.img_vip_tip1
                bgIv = R.drawable.img_vip_bg1
                btnStr = R.string.str_open_vip
            }
        }
        // The color is resolved once and then applied to all the user and VIP texts on the card.
        val color: Int = ContextCompat.getColor(requireActivity(), colorId)
        binding.userNameTv.setTextColor(color)
        binding.idTv.setTextColor(color)
        binding.vipDescTv.setTextColor(color)
        binding.vipSupperTv.setTextColor(color)
        binding.reBackCashTv.setTextColor(color)
        binding.userNameTv.setTextColor(color)
        binding.vipTipIv.setImageResource(headIv)
        binding.vipBgRl.setBackgroundResource(bgIv)
        binding.openVipTv.text = getString(btnStr)
    }

}
