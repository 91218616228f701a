/*
 * The activity shows the signed-in user's avatar, name and ID above a selectable VIP list,
 * registers a WeChat API with a broadcast receiver, and asks the backend for the payment result of
 * orderNo. The Analytics.suppressSessionClear flag is raised in onCreate and lowered in onDestroy,
 * which also unregisters the receiver. onResume and queryPayResult share pendingQuery, orderNo and
 * queryInProgress: a resume with a pending, non-blank order starts a query, and queryInProgress
 * blocks a second request while one is out.
 */
package com.ab.main.ui.module.account.activity

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import app.core.ActionReceiver as WxReceiver
import app.core.ActionTask
import app.core.Adapter3
import app.core.Analytics
import app.core.ApiClient
import app.core.BaseActivity
import app.core.BugVipHandler
import app.core.Logger3
import app.core.PayQueryResponse
import app.core.ToastType as ErrorDisplayMode
import app.core.UrlModel
import app.core.UserSession
import com.ab.main.base.vo.ResultProductVo as VipItem
import com.ab.main.R
import com.ab.main.databinding.ActivityBuyVipBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.ArrayList
import java.util.HashMap

/**
 * 充值/VIP 页面，使用 `activity_buy_vip.xml`。
 *
 * 展示用户资料与 VIP 列表，接入微信 API，并向后端查询支付结果。
 */
class BugVipActivity : BaseActivity() {
    lateinit var binding: ActivityBuyVipBinding
    var wxApi: IWXAPI? = null
    var wxReceiver: WxReceiver? = null
    /**
     * The adapter built in onStart wraps this same list, and selectVipItem changes its items in
     * place before notifying that adapter, so the list object must not be replaced.
     */
    @JvmField val vipItems = ArrayList<VipItem>()
    /**
     * A blank value means there is no order: queryPayResult then sends nothing and clears
     * pendingQuery.
     */
    @JvmField var orderNo: String = ""

    /** 是否有待查询的支付订单，onResume 时据此重新查单。 */
    @JvmField var pendingQuery: Boolean = false

    /** 是否正在进行 WS_QUERY_PAY 请求，防止并发查询。 */
    @JvmField var queryInProgress: Boolean = false

    /** 查单重试计数。 */
    @JvmField var queryAttempts: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyVipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.str_user_detail_title), binding.toolbarLayout)

        // The flag is set here and cleared in onDestroy, so it stays set for the activity's whole
        // lifetime.
        Analytics.suppressSessionClear.set(true)
        Logger3.log("VipRefreshCoordinator: suppressSessionClear=true")

        setupNavigation(true, ActionTask(10, this))
    }

    /** 加载头像、用户名和 ID，并为 VIP 列表设置适配器。 */
    override fun onStart() {
        super.onStart()

        val userInfo = UserSession.current()
        val imageRequest: RequestManager = Glide.with(this)
        // A blank avatar falls back to the bundled default drawable; any other value goes through
        // UrlModel before Glide loads it.
        imageRequest.load(
            if (TextUtils.isEmpty(userInfo.avatar))
                R.drawable.img_default_img
            else
                UrlModel(userInfo.avatar).applyUrl(userInfo.avatar)
        ).into(binding.headIv)

        binding.userNameTv.text = userInfo.name

        binding.uidTv.text = getString(R.string.str_id_show1, userInfo.userId)

        // A new adapter is created on every onStart, always wrapping the same vipItems list.
        val adapter = Adapter3(vipItems, BugVipHandler(this, 0))
        adapter.onItemClickListener = BugVipHandler(this, 2)
        binding.vipRecycleView.adapter = adapter
    }

    /**
     * 清除所有 VIP 卡片的选中态后选中目标项。
     */
    fun selectVipItem(index: Int) {
        // Every item is cleared first, so only one item stays selected; index must lie inside
        // vipItems or the indexing throws.
        vipItems.forEach { it.isSelect = false }
        vipItems[index].isSelect = true
        binding.vipRecycleView?.adapter?.notifyDataSetChanged()
    }

    /**
     * 创建并注册微信 API，同时注册 ACTION_REFRESH_WXAPP 广播接收器；
     * Android 13+ 设备上以 `RECEIVER_EXPORTED` 标记注册。
     */
    fun registerWxApi() {
        val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        wxApi.registerApp("YOUR_WX_APP_ID")
        wxReceiver = WxReceiver(
            3,
            wxApi
        )
        // From API 33 (TIRAMISU) a receiver registered at runtime takes an export flag; older
        // versions use the overload without one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                wxReceiver,
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                wxReceiver,
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            )
        }
        // The API is stored in the field only after its receiver has been registered.
        this.wxApi = wxApi
    }

    /**
     * 按订单号向后端查询支付结果；订单号为空时清除待查标记。
     */
    fun queryPayResult() {
        if (orderNo.isBlank()) {
            pendingQuery = false
            return
        }
        // The flag is set before posting, so any call made before it is cleared returns here
        // without sending a second request.
        if (queryInProgress) return
        queryInProgress = true
        val param = HashMap<String, String>().apply { put("orderNo", orderNo) }
        ApiClient.postRequest(
            "WS_QUERY_PAY", param, PayQueryResponse::class.java,
            ErrorDisplayMode.TOAST, BugVipHandler(this, 3)
        )
    }

    override fun onResume() {
        super.onResume()

        // 有待查订单时重新发起查单。
        if (pendingQuery && !orderNo.isBlank()) {
            // The attempt counter is reset to 6 before querying again.
            queryAttempts = 6
            queryPayResult()
        }
    }

    override fun onDestroy() {
        Analytics.suppressSessionClear.set(false)
        Logger3.log("VipRefreshCoordinator: suppressSessionClear=false")

        // The null check lets onDestroy run when registerWxApi was never called, and setting the
        // field to null stops a second unregister.
        wxReceiver?.let {
            unregisterReceiver(it)
            wxReceiver = null
        }
        super.onDestroy()
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
