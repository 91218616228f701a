/*
 * Hosts the login screen: it binds the layout by hand, wires each login option to a click
 * listener, and reacts to the view model's login state. External login results come back through
 * onActivityResult. There they are routed to a listener registered for the request code, or to the
 * activity's own QQ listener if none is registered. Two intent extras, finish_with_result and
 * auth_target, decide how the screen leaves and how it is titled. onNewIntent and launchIntent
 * carry these extras forward. onResume either finishes a login that has already succeeded or
 * resumes a WeChat code saved before the app left the foreground, if the code is fresh enough.
 */
package com.ab.main.ui.module.frameset.login

import app.core.ActivityBase
import app.core.ActivityStack
import app.core.AgreementHelper
import app.core.AltMethodsBinding
import app.core.CancelSignal
import app.core.Chain
import app.core.ClickAction
import app.core.CompressTask
import app.core.CoroutineLauncher
import app.core.DelegateFactory
import app.core.LayoutResIds as LayoutIds
import app.core.ListenerErrors
import app.core.LoginAction
import app.core.LoginClickListener
import app.core.LoginConfig
import app.core.LoginFlow
import app.core.LoginResultCallback
import app.core.LoginViewModel
import app.core.MmkvStore
import app.core.NetworkFlag
import app.core.OpenSdkReporter
import app.core.PathUtils
import app.core.PayHelper
import app.core.PromptDialogs
import app.core.QqLoginListener
import app.core.ReflectionUtil
import app.core.RuntimeFlags
import app.core.ScopeExtensions
import app.core.StringBuilders
import app.core.StringIds
import app.core.StringUtils
import app.core.TitleBarHelper
import app.core.ToolbarBinding
import app.core.TypedHolder
import app.core.UserSession
import app.core.ViewFinder
import app.core.ViewIds
import app.core.ViewModelDelegate
import app.core.WechatAuthBase
import app.core.WechatLoginTask
import com.ab.main.ui.module.frameset.main.MainActivity
import com.tencent.open.log.SLog
import com.tencent.open.utils.i
import com.tencent.open.utils.k
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.json.JSONException
import org.json.JSONObject

/**
 * Login screen activity. Each later step reads state that onCreate sets up first: binding,
 * qqLoginListener and the reset runtime flags.
 */
class LoginActivity : ActivityBase() {

    /**
     * Assigned only in onCreate once every required child view is found. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ToolbarBinding

    /**
     * Created lazily on first read by the delegate, using the three factories built from this
     * activity. onCreate reads it once to force creation before login preparation.
     */
    val viewModel: LoginViewModel by ViewModelDelegate(
        ReflectionUtil.createKotlinClass(
            LoginViewModel::class.java
        ), DelegateFactory(this, 16), DelegateFactory(
            this,
            15
        ), DelegateFactory(this, 17)
    ) as Lazy<LoginViewModel>

    /**
     * Fallback listener for onActivityResult, used when no listener is stored for the incoming
     * request code. It is created in onCreate.
     */
    lateinit var qqLoginListener: QqLoginListener


    /**
     * Sends an activity result to exactly one open SDK listener. A listener stored for the request
     * code's action is preferred over qqLoginListener. Result -1 is parsed by key_action and ends
     * in onComplete or an error. Any other result code becomes onCancel.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        var iuiListener: IUiListener = qqLoginListener
        SLog.i(
            "openSDK_LOG.Tencent",
            StringBuilders.of(
                requestCode,
                "onActivityResultData() reqcode = ",
                resultCode,
                ", resultcode = ",
                ", data = null ? "
            ).append(intent == null).append(", listener = null ? false").toString()
        )
        OpenSdkReporter.trace("onActivityResultData", "requestCode", requestCode, "resultCode", resultCode)
        val manager: Chain = Chain.getInstance()
        SLog.i("openSDK_LOG.UIListenerManager", "onActivityResult req=$requestCode res=$resultCode")
        // A null action means no stored listener can be looked up, so the fallback listener is
        // used.
        val action: String? = i.a(requestCode)
        var storedListener: IUiListener? = null
        if (action == null) {
            SLog.e("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=$requestCode")
        } else {
            // The stored listener is taken out of the shared Chain instance under the action name.
            storedListener = manager.takeListener(action)
        }
        if (storedListener == null) {
            // For these three request codes a missing listener is only logged. Nothing is rebuilt,
            // and the result still goes to qqLoginListener.
            if (requestCode == 11101) {
                SLog.e(
                    "openSDK_LOG.UIListenerManager",
                    "登录的接口回调不能重新构建，暂时无法提供，先记录下来这种情况是否存在"
                )
            } else if (requestCode == 11105) {
                SLog.e(
                    "openSDK_LOG.UIListenerManager",
                    "Social Api 的接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在"
                )
            } else if (requestCode == 11106) {
                SLog.e(
                    "openSDK_LOG.UIListenerManager",
                    "Social Api 的H5接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在"
                )
            }
        } else {
            iuiListener = storedListener
        }
        // Only -1 is treated as a returned result. Every other result code, including 0, cancels.
        if (resultCode == -1) {
            if (intent == null) {
                // A result with no intent cannot be parsed, so the listener gets error -6.
                ListenerErrors.notifyError(
                    -6,
                    "onActivityResult intent data is null.",
                    "onActivityResult intent data is null.",
                    iuiListener
                )
            } else {
                val keyAction: String? = intent.getStringExtra("key_action")
                if ("action_login" == keyAction) {
                    // A missing key_error_code defaults to 0, which is read as success.
                    val errorCode: Int = intent.getIntExtra("key_error_code", 0)
                    if (errorCode == 0) {
                        val response: String? = intent.getStringExtra("key_response")
                        if (response != null) {
                            try {
                                // On JSONException the listener gets error -4 with the raw
                                // response as the detail.
                                iuiListener.onComplete(k.d(response))
                            } catch (e: JSONException) {
                                ListenerErrors.notifyError(-4, "服务器返回数据格式有误!", response, iuiListener)
                                SLog.e("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error", e)
                            }
                        } else {
                            SLog.d("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete")
                            // Success with no response still completes, using an empty JSON
                            // object.
                            iuiListener.onComplete(JSONObject())
                        }
                    } else {
                        SLog.e(
                            "openSDK_LOG.UIListenerManager",
                            "OpenUi, onActivityResult, onError = $errorCode"
                        )
                        ListenerErrors.notifyError(
                            errorCode,
                            intent.getStringExtra("key_error_msg"),
                            intent.getStringExtra("key_error_detail"),
                            iuiListener
                        )
                    }
                } else if (("action_share" == keyAction) || ("action_request_avatar" == keyAction) || ("action_request_dynamic_avatar" == keyAction) || ("action_request_set_emotion" == keyAction)) {
                    // For these four actions the outcome comes from the result extra. A result
                    // other than cancel, error or complete, or no result at all, calls no listener
                    // method.
                    val result: String? = intent.getStringExtra("result")
                    val response: String? = intent.getStringExtra("response")
                    if ("cancel" == result) {
                        iuiListener.onCancel()
                    } else if ("error" == result) {
                        iuiListener.onError(UiError(-6, "unknown error", PathUtils.orDefault(response, "")))
                    } else if ("complete" == result) {
                        try {
                            // A complete result with no response is completed with the default
                            // object {"ret": 0}.
                            iuiListener.onComplete(JSONObject(response ?: "{\"ret\": 0}"))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            iuiListener.onError(UiError(-4, "json error", PathUtils.orDefault(response, "")))
                        }
                    }
                } else {
                    // Any other action uses the same error-code rule as action_login, without the
                    // extra logging.
                    val errorCode: Int = intent.getIntExtra("key_error_code", 0)
                    if (errorCode == 0) {
                        val response: String? = intent.getStringExtra("key_response")
                        if (response != null) {
                            try {
                                iuiListener.onComplete(k.d(response))
                            } catch (e: JSONException) {
                                ListenerErrors.notifyError(-4, "服务器返回数据格式有误!", response, iuiListener)
                            }
                        } else {
                            iuiListener.onComplete(JSONObject())
                        }
                    } else {
                        ListenerErrors.notifyError(
                            errorCode,
                            intent.getStringExtra("key_error_msg"),
                            intent.getStringExtra("key_error_detail"),
                            iuiListener
                        )
                    }
                }
            }
        } else {
            iuiListener.onCancel()
        }
    }

    /**
     * Builds the view tree and resets the login flags. It also sets up the title bar, click
     * listeners and agreement row, and opens the prompt dialog when the config enables it.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view: View = layoutInflater.inflate(LayoutIds.activity_login, null, false)
        // Bind the layout by hand; a missing child view aborts with its resource name
        run bindViews@{
            var missingId = ViewIds.agreementNotice
            val agreementView = ViewFinder.findChildViewById<View>(view, missingId)
            if (agreementView != null) {
                val agreementBinding = CompressTask.bind(agreementView)
                missingId = ViewIds.appNameTv
                if (ViewFinder.findChildViewById<TextView>(view, missingId) != null) {
                    missingId = ViewIds.iconIv
                    if (ViewFinder.findChildViewById<ImageView>(view, missingId) != null) {
                        missingId = ViewIds.loginAltMethods
                        val altMethodsView = ViewFinder.findChildViewById<View>(view, missingId)
                        if (altMethodsView != null) {
                            var missingAltId = ViewIds.passwordTv
                            val passwordTv = ViewFinder.findChildViewById<TextView>(altMethodsView, missingAltId)
                            if (passwordTv != null) {
                                missingAltId = ViewIds.qqLoginTv
                                val qqLoginTv = ViewFinder.findChildViewById<TextView>(altMethodsView, missingAltId)
                                if (qqLoginTv != null) {
                                    missingAltId = ViewIds.wechatScanLoginTv
                                    val wechatScanLoginTv =
                                        ViewFinder.findChildViewById<TextView>(altMethodsView, missingAltId)
                                    if (wechatScanLoginTv != null) {
                                        val altMethodsBinding =
                                            AltMethodsBinding(passwordTv, qqLoginTv, wechatScanLoginTv, 14)
                                        missingId = ViewIds.titleBarLayout
                                        val titleBarView = ViewFinder.findChildViewById<View>(view, missingId)
                                        if (titleBarView != null) {
                                            val titleBarLayout = ToolbarBinding.bind(titleBarView)
                                            missingId = ViewIds.wechatLoginLL
                                            val wechatLoginLayout =
                                                ViewFinder.findChildViewById<LinearLayout>(view, missingId)
                                            if (wechatLoginLayout != null) {
                                                // The root view is cast to LinearLayout. A layout
                                                // with a different root type fails here with
                                                // ClassCastException.
                                                val rootLayout = view as LinearLayout
                                                binding = ToolbarBinding(
                                                    rootLayout,
                                                    agreementBinding,
                                                    altMethodsBinding,
                                                    titleBarLayout,
                                                    wechatLoginLayout,
                                                    8
                                                )
                                                setContentView(rootLayout)
                                                return@bindViews
                                            }
                                        }
                                        throw NullPointerException(
                                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                        )
                                    }
                                }
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " + altMethodsView.resources.getResourceName(missingAltId)
                            )
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // Clears state from any earlier attempt, so onResume does not take a stale loginSucceeded
        // as a finished login.
        RuntimeFlags.authPending = false
        RuntimeFlags.authTimestamp = 0L
        RuntimeFlags.loginSucceeded = false
        isLoginPage = true
        // Only a full login entry, not one that finishes with a result, prepares the session and
        // closes the other activities.
        if (!isFinishWithResult()) {
            viewModel
            UserSession.prepareLogin()
            ActivityStack.finishNonLoginActivities()
        }
        TitleBarHelper.setupTitleBar(this, "", binding.third as ToolbarBinding, true, 4)
        // The auth_target value credential_setup swaps in the reauthorization title.
        if ("credential_setup" == getIntent().getStringExtra("auth_target")) {
            setTitleText(getString(StringIds.str_credential_reauth_title))
        }
        val string = getString(StringIds.str_contact_us)
        val contactAction = LoginAction(this, 2)
        // showRightText is set before the title bar binding is read. The right text is configured
        // only when both the binding and its text view exist.
        showRightText = true
        val titleBar = titleBarBinding
        if (titleBar != null) {
            val rightText = titleBar.third as TextView?
            if (rightText != null) {
                rightText.text = string
                rightText.visibility = View.VISIBLE
                rightText.setOnClickListener(ClickAction(1, contactAction))
            }
        }

        // Login state changes are handled by a callback that holds this activity.
        this.viewModel.loginState.observe(
            this,
            TypedHolder(2, LoginResultCallback(15, this))
        )
        // Created here, after the observer is registered and before any login can start, so
        // onActivityResult always has a fallback.
        this.qqLoginListener = QqLoginListener(this)
        (binding.fourth as LinearLayout).setOnClickListener(
            LoginClickListener(this, 0)
        )
        ((binding.second as AltMethodsBinding).second as TextView).setOnClickListener(
            LoginClickListener(this, 1)
        )
        ((binding.second as AltMethodsBinding).first as TextView).setOnClickListener(
            LoginClickListener(this, 2)
        )
        ((binding.second as AltMethodsBinding).third as TextView).setOnClickListener(
            LoginClickListener(this, 3)
        )
        val linearLayoutAgreement: LinearLayout = (binding.first as CompressTask).first as LinearLayout
        val checkBoxAgreement: CheckBox = (binding.first as CompressTask).second as CheckBox
        // The agreement row and its checkbox are bound together with this activity.
        AgreementHelper.bindAgreement(
            linearLayoutAgreement,
            checkBoxAgreement,
            this
        )
        // The config value is cast to Boolean. A null value throws instead of being read as false.
        if (LoginConfig.promptEnabled.value as Boolean) {
            PromptDialogs.show(
                this,
                LoginAction(this, 3),
                LoginAction(this, 4)
            )
        }
    }

    /**
     * Clears the shared network flag only when the user leaves without being logged in.
     */
    public override fun onDestroy() {
        if (!UserSession.isLoggedIn) {
            NetworkFlag.active.set(false)
        }
        super.onDestroy()
    }

    /**
     * The new intent replaces the old one. finish_with_result is copied only when the old intent
     * had it set to true, so once set it stays true. auth_target is copied only when the old
     * intent had one, and then it overrides any value in the new intent.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val oldIntent: Intent = getIntent()
        setIntent(intent)
        if (oldIntent.getBooleanExtra("finish_with_result", false)) {
            getIntent().putExtra("finish_with_result", true)
        }
        val auth: String? = oldIntent.getStringExtra("auth_target")
        if (auth != null) {
            getIntent().putExtra("auth_target", auth)
        }
    }

    /**
     * Up navigation drops any pending WeChat code and hides the loading view. It then either
     * returns to the caller or reopens MainActivity with fixed flags and finishes.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            WechatAuthBase.clearPendingAuthCache()
            PayHelper.hideLoading(this)
            if (isFinishWithResult()) {
                finish()
            } else {
                val intent = Intent(this@LoginActivity, MainActivity::class.java)
                intent.setFlags(603979776)
                startActivity(intent)
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Two paths exist. A login that already succeeded jumps straight to completion. Otherwise a
     * pending WeChat code is used if there is network capability and the code is fresh.
     */
    public override fun onResume() {
        super.onResume()
        if (RuntimeFlags.loginSucceeded) {
            showResultDialog()
            return
        }
        launchingExternal = false
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = connectivityManager.activeNetwork
        val networkCapabilities: NetworkCapabilities? =
            if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
        // Without an active network that reports the capability, it returns early and leaves the
        // pending code stored for a later resume.
        val hasCapability: Boolean = networkCapabilities?.hasCapability(12) ?: false
        if (!hasCapability) {
            return
        }
        if (launchingExternal || isFinishing) {
            return
        }
        // Any non-blank code is cleared from storage as soon as it is read, whatever its age, so
        // each saved code is tried at most once. For example, a code saved 200000 ms ago is used,
        // while one saved 400000 ms ago, or with no saved time, is dropped.
        var str: String? =
            MmkvStore.getString("WECHAT_PENDING_AUTH_CODE", "")
        if (!StringUtils.isBlank(str)) {
            val savedAt: Long = MmkvStore.getLong("WECHAT_PENDING_AUTH_CODE_AT")
            WechatAuthBase.clearPendingAuthCache()
            // A pending code older than five minutes is discarded
            if (savedAt <= 0L || System.currentTimeMillis() - savedAt > 300000L) {
                str = null
            }
        } else {
            str = null
        }
        if (str != null) {
            // The loading view stays up while the view model's coroutine sends the code under the
            // WECHAT type. The same code fills both string arguments.
            PayHelper.showLoading(this, getString(StringIds.str_loading_login))
            val model = viewModel
            CoroutineLauncher.launch(
                ScopeExtensions.viewModelScope(model),
                null,
                0,
                WechatLoginTask(model, "WECHAT", str, str, null),
                3
            )
        }
    }


    /**
     * Set by launchIntent before another activity starts, and reset to false on every onResume
     * that has not already succeeded in logging in.
     */
    @JvmField var launchingExternal = false



    /**
     * loginDialogShown ensures completeLogin runs at most once per activity instance. It also
     * never runs once the activity is finishing or destroyed.
     */
    fun showResultDialog() {
        if (loginDialogShown || isFinishing || isDestroyed) {
            return
        }
        loginDialogShown = true


        LoginFlow.completeLogin(this, isFinishWithResult())
    }

    /**
     * Defaults to false when the extra is missing, which means a full login entry.
     */
    fun isFinishWithResult(): Boolean {
        return intent.getBooleanExtra("finish_with_result", false)
    }

    /**
     * Passes the agreement row, the checkbox and the caller's cancel signal, which may be null, to
     * the agreement check.
     */
    fun updateAgreementCheckbox(cancelSignal: CancelSignal?) {
        val agreementLayout = (binding.first as CompressTask).first as LinearLayout
        val agreementCheckbox = (binding.first as CompressTask).second as CheckBox
        AgreementHelper.requireAgreement(
            agreementLayout,
            agreementCheckbox,
            this,
            cancelSignal
        )
    }

    @JvmField var pendingLogin: String? = null
    /**
     * Forwards this screen's finish_with_result and auth_target to the started activity so it
     * keeps the same mode. Any pending WeChat code is cleared and the loading view hidden first.
     */
    fun launchIntent(intent: Intent) {
        launchingExternal = true
        WechatAuthBase.clearPendingAuthCache()
        PayHelper.hideLoading(this)
        intent.putExtra("finish_with_result", isFinishWithResult())
        getIntent().getStringExtra("auth_target")?.let {
            intent.putExtra("auth_target", it)
        }
        startActivity(intent)
    }

    companion object {

        @JvmField
        val ZERO_INT = 0
    }

    /**
     * Set once by showResultDialog and never reset here, so the completion step cannot repeat.
     */
    var loginDialogShown = false

}
