/*
 * Runs a QR-code scan login screen. onCreate binds the layout, gates entry on a stored agreement
 * value, wires the buttons and back handling, then either navigates at once or starts a QR
 * refresh. refreshQrCode tears down any running IDiffDevOAuth session, shows a loading state,
 * posts a 20-second timeout and requests a sign through ApiClient, with a ScanActionHandler
 * receiving the reply. The delayed tasks are removed from the same binding view they are queued
 * on, and isAlive, built from sessionClosed and isDestroyed, decides whether new work may start.
 * Teardown through clearPendingTasks and stopAuthSession runs from onPause when finishing, from
 * onDestroy and from the toolbar home button.
 */
package com.ab.main.ui.module.frameset.login;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.ViewModelProvider.Factory;
import app.core.ActivityComponentHolder;
import app.core.ActivityStack;
import app.core.Absent;
import app.core.ApiClient;
import app.core.BackPressedHelper;
import app.core.BaseActivity;
import app.core.ColorResources;
import app.core.ComponentOwner;
import app.core.ContextListener;
import app.core.DelegateFactory;
import app.core.EditPreviewSession;
import app.core.FloatRecordSession;
import app.core.IllegalStateSignal;
import app.core.LayoutResIds;
import app.core.LoginFlow;
import app.core.Logger3;
import app.core.MmkvStore;
import app.core.ObjectPool2;
import app.core.PayHelper;
import app.core.RuntimeFlags;
import app.core.ReflectionUtil;
import app.core.ScanActionHandler;
import app.core.ScanRunnable;
import app.core.ScanStatus;
import app.core.SignResponse;
import app.core.StoreFactory;
import app.core.StringIds;
import app.core.ToastType;
import app.core.ToolbarBinding;
import app.core.TypedHolder;
import app.core.UserSession;
import app.core.ViewFinder;
import app.core.ViewIds;
import app.core.ViewModelDelegate;
import app.core.Intrinsics;
import app.core.WechatScanClickListener;
import app.core.WechatScanViewModel;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;

import java.util.HashMap;
import java.util.Set;

public final class WechatScanLoginActivity extends BaseActivity implements ComponentOwner {
    public static final int REQUEST_LOGIN = 0;
    public final ViewModelDelegate viewModel;
    public FloatRecordSession binding;
    public final ObjectPool2 signApi;
    /**
     * Current OAuth client; stopAuthSession stops, detaches and nulls it, so null means no auth
     * session is running.
     */
    public IDiffDevOAuth oauthClient;
    /**
     * Set once by navigateOnLoginSuccess so repeated success signals, whether from onCreate,
     * onResume or a handler, complete the login only one time.
     */
    public boolean navigated;
    /**
     * Set during teardown; once true, isAlive returns false and refreshQrCode returns without
     * starting a new attempt.
     */
    public boolean sessionClosed;
    /**
     * Pending delayed tasks; the cleanup methods remove each from binding.stopped and null the
     * field, so a non-null value means a callback may still be queued there.
     */
    public ScanRunnable pollTask;
    public ScanRunnable qrRefreshTask;
    public ScanRunnable signTimeoutTask;
    /**
     * Read in onResume: when set and the screen is alive, the flag is cleared and a fresh QR code
     * is requested.
     */
    public boolean awaitingSubLogin;

    public final int retryLimit;

    public int refreshAttempts;

    public WechatScanLoginActivity() {
        addOnContextAvailableListener(new ContextListener(this, 7));
        DelegateFactory factoryProducer = new DelegateFactory(this, 24);
        viewModel = new ViewModelDelegate(ReflectionUtil.createKotlinClass(WechatScanViewModel.class),
                new DelegateFactory(this, 25), factoryProducer, new DelegateFactory(this, 26));
        signApi = new ObjectPool2(10);

        retryLimit = 3;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return StoreFactory.createStore(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // initCore runs first because it performs the base onCreate and prepares
        // activityStateHolder before the view model is read further down.
        initCore(savedInstanceState);
        View root = getLayoutInflater().inflate(LayoutResIds.activity_wechat_scan_login, null, false);

        // Each required view is looked up in turn and viewId always holds the id of the latest
        // lookup, so a missing view makes the nested checks fall through to the bottom, which
        // throws with that id's resource name.
        int viewId = ViewIds.accountLoginTv;
        TextView accountLoginTv = (TextView) ViewFinder.findOptionalView(root, viewId);
        if (accountLoginTv != null) {
            viewId = ViewIds.cancelScanLoginBtn;
            TextView cancelScanLoginBtn = (TextView) ViewFinder.findOptionalView(root, viewId);
            if (cancelScanLoginBtn != null) {
                viewId = ViewIds.goWechatScanLL;
                LinearLayout goWechatScanLl = (LinearLayout) ViewFinder.findOptionalView(root, viewId);
                if (goWechatScanLl != null) {
                    viewId = ViewIds.qrCodeIv;
                    ImageView qrCodeIv = (ImageView) ViewFinder.findOptionalView(root, viewId);
                    if (qrCodeIv != null) {
                        viewId = ViewIds.qrLoadingPb;
                        ProgressBar qrLoadingPb = (ProgressBar) ViewFinder.findOptionalView(root, viewId);
                        if (qrLoadingPb != null) {
                            viewId = ViewIds.refreshQrTv;
                            TextView refreshQrTv = (TextView) ViewFinder.findOptionalView(root, viewId);
                            if (refreshQrTv != null) {
                                viewId = ViewIds.scanHintTv;
                                TextView scanHintTv = (TextView) ViewFinder.findOptionalView(root, viewId);
                                if (scanHintTv != null) {
                                    viewId = ViewIds.scanStatusTv;
                                    TextView scanStatusTv = (TextView) ViewFinder.findOptionalView(root, viewId);
                                    if (scanStatusTv != null) {
                                        viewId = ViewIds.titleBarLayout;
                                        View titleBarView = ViewFinder.findOptionalView(root, viewId);
                                        if (titleBarView != null) {
                                            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
                                            LinearLayout rootLayout = (LinearLayout) root;
                                            binding = new FloatRecordSession(rootLayout, accountLoginTv, cancelScanLoginBtn, goWechatScanLl, qrCodeIv, qrLoadingPb, refreshQrTv, scanStatusTv, titleBar);
                                            setContentView(rootLayout);
                                            contentViewSet = true;
                                            int titleRes = StringIds.str_wechat_scan_login;
                                            FloatRecordSession currentBinding = binding;
                                            // binding was assigned just above, so this check
                                            // cannot fire here; the same null check precedes every
                                            // later binding access because the field is mutable.
                                            if (currentBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            ToolbarBinding titleBarBinding = (ToolbarBinding) currentBinding.executor;
                                            Intrinsics.checkNotNullExpressionValue(titleBarBinding, "titleBarLayout");
                                            BaseActivity.setupTitleBar$default(this, titleRes, titleBarBinding, true, 4);

                                            // Continue only when the stored agreement version is current
                                            long agreementVersion = MmkvStore.getLong2("AGREEMENT_VERSION");
                                            // A stored agreement value of 0 or below skips
                                            // everything and goes to the logging finish path
                                            // below.
                                            if (agreementVersion > 0L) {
                                                Long lastLoginTime = UserSession.getSession().getLastLoginTime();
                                                // Throws if the session has no last login time, so a
                                                // stored agreement value alone is not enough to
                                                // proceed.
                                                Intrinsics.checkNotNull(lastLoginTime);
                                                // The stored value must reach the larger of the
                                                // fixed constant and the last login time; for
                                                // example, if the last login time is above the
                                                // constant, any stored value below that login time
                                                // closes the screen.
                                                if (agreementVersion >= Math.max(1787328000000L, lastLoginTime.longValue())) {
                                                    // Unless the caller asked for a result via
                                                    // finish_with_result or ActivityStack reports a flow
                                                    // already active, the current user session is
                                                    // cleared and the flow reset before scanning.
                                                    if (!this.getIntent().getBooleanExtra("finish_with_result", false)
                                                            && !ActivityStack.isFlowActive()) {
                                                        WechatScanViewModel scanViewModel = (WechatScanViewModel) viewModel.getValue();
                                                        UserSession.clear();
                                                        ActivityStack.resetFlow();
                                                    }

                                                    // Login results published by the view model's
                                                    // loginResult reach a ScanActionHandler built with 2
                                                    // through this observer registered against this
                                                    // activity.
                                                    Absent loginResult = ((WechatScanViewModel) viewModel.getValue()).loginResult;
                                                    ScanActionHandler resultHandler = new ScanActionHandler(this, 2);
                                                    loginResult.observe(this, new TypedHolder(6, resultHandler));

                                                    currentBinding = binding;
                                                    if (currentBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((LinearLayout) currentBinding.serverSocket).setOnClickListener(new WechatScanClickListener(this, 0));
                                                    currentBinding = binding;
                                                    if (currentBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((TextView) currentBinding.recordController).setOnClickListener(new WechatScanClickListener(this, 1));
                                                    currentBinding = binding;
                                                    if (currentBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((TextView) currentBinding.refreshQrTv).setOnClickListener(new WechatScanClickListener(this, 2));
                                                    currentBinding = binding;
                                                    if (currentBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    ((TextView) currentBinding.sessionName).setOnClickListener(new WechatScanClickListener(this, 3));
                                                    OnBackPressedDispatcher backDispatcher = this.getOnBackPressedDispatcher();
                                                    Intrinsics.checkNotNullExpressionValue(backDispatcher, "<get-onBackPressedDispatcher>(...)");
                                                    // Back presses are routed through the dispatcher to
                                                    // a ScanActionHandler built with 0, registered
                                                    // against this activity.
                                                    BackPressedHelper.register(backDispatcher, this, new ScanActionHandler(this, 0));
                                                    // A scan login that already finished navigates at
                                                    // once, so no new QR code is fetched.
                                                    if (RuntimeFlags.scanLoginDone) {
                                                        this.navigateOnLoginSuccess();
                                                        return;
                                                    }

                                                    this.refreshQrCode();
                                                    return;
                                                }
                                            }

                                            // Reached when the agreement check fails; the screen
                                            // closes before any listener is bound or any scan
                                            // starts.
                                            Logger3.log("wechat_scan: agreement not accepted, closing");
                                            this.finish();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached when a required view lookup returned null; viewId still holds that view's
        // id, so the message names the missing view.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // sessionClosed is set before cleanup so any callback arriving during teardown sees
        // isAlive return false.
        this.sessionClosed = true;
        this.clearPendingTasks();
        this.stopAuthSession();
        // destroyInternal runs the base onDestroy and then clears the owner reference on
        // activityStateHolder.
        destroyInternal();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Toolbar home: with LoginActivity still in the stack, the scan session is closed and this
        // screen finishes back to it; otherwise the task is moved to the back and the OAuth
        // session is left running.
        if (item.getItemId() == android.R.id.home) {
            if (ActivityStack.findActivity(LoginActivity.class) != null) {
                Logger3.log("wechat_scan: toolbar back -> login page");
                this.sessionClosed = true;
                this.clearPendingTasks();
                this.stopAuthSession();
                PayHelper.release(this);
                this.finish();
            } else {
                Logger3.log("wechat_scan: toolbar back -> move task to back (no login page in stack)");
                Logger3.log("wechat_scan: move task to back, keep oauth session");
                this.moveTaskToBack(true);
            }
            // Returning true marks the home press as handled so the superclass does not also act
            // on it.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleanup runs here only when the activity is finishing, stopping the OAuth session and
        // timers before onDestroy; an ordinary pause leaves them running.
        if (this.isFinishing()) {
            this.sessionClosed = true;
            this.clearPendingTasks();
            this.stopAuthSession();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Covers a login that completed while this screen was in the background.
        if (RuntimeFlags.scanLoginDone) {
            this.navigateOnLoginSuccess();
        } else if (this.awaitingSubLogin && this.isAlive()) {
            // Cleared before refreshing so a later resume does not request yet another code.
            this.awaitingSubLogin = false;
            Logger3.log("wechat_scan: resume after sub-login, refresh qrcode");
            this.refreshQrCode();
        }

    }

    public final void clearPendingTasks() {
        // Removes all three delayed tasks and nulls their fields even when nothing was queued; a
        // non-null task with an unassigned binding makes this throw.
        this.clearTimeoutCallback();
        ScanRunnable refreshTask = this.qrRefreshTask;
        if (refreshTask != null) {
            FloatRecordSession currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((LinearLayout) currentBinding.stopped).removeCallbacks(refreshTask);
        }

        this.qrRefreshTask = null;
        ScanRunnable task = this.pollTask;
        if (task != null) {
            FloatRecordSession currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((LinearLayout) currentBinding.stopped).removeCallbacks(task);
        }

        this.pollTask = null;
    }

    /**
     * Removes only the sign timeout, so refreshQrCode can reset that timer without touching
     * pollTask.
     */
    public final void clearTimeoutCallback() {
        ScanRunnable timeoutTask = this.signTimeoutTask;
        if (timeoutTask != null) {
            FloatRecordSession currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((LinearLayout) currentBinding.stopped).removeCallbacks(timeoutTask);
        }

        this.signTimeoutTask = null;
    }

    public final void navigateOnLoginSuccess() {
        // The navigated flag plus the finishing and destroyed checks make this run at most once
        // and never on an activity that is going away.
        if (!this.navigated && !this.isFinishing() && !this.isDestroyed()) {
            this.navigated = true;
            // Polling is stopped before handing off so it cannot fire again after navigation.
            ScanRunnable task = this.pollTask;
            if (task != null) {
                FloatRecordSession currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((LinearLayout) currentBinding.stopped).removeCallbacks(task);
            }

            this.pollTask = null;
            Logger3.log("wechat_scan: login success, navigating");
            Set registry = LoginFlow.loginActivityNames;
            // completeLogin gets the finish_with_result extra, which defaults to false when the
            // intent lacks it.
            LoginFlow.completeLogin(this, this.getIntent().getBooleanExtra("finish_with_result", false));
        }
    }

    public EditPreviewSession activityStateHolder;
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean contextReady = false;
    public boolean contentViewSet;

    @Override
    public final Object provide() {
        return getComponentNodeManager().getGeneratedComponent();
    }

    // Lazily creates the component holder with double-checked locking.
    public final ActivityComponentHolder getComponentNodeManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * False as soon as teardown sets sessionClosed, and also once the activity reports itself
     * destroyed.
     */
    public final boolean isAlive() {
        return !sessionClosed && !isDestroyed();
    }

    /**
     * Runs the base onCreate, fetches the state holder from the component manager, and initializes
     * it with the default creation extras only when needsInit reports true.
     */
    public final void initCore(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            activityStateHolder = getComponentNodeManager().getHiltViewModelFactory();
            if (activityStateHolder.needsInit()) {
                activityStateHolder.initialize(this.getDefaultViewModelCreationExtras());
            }
    }

    public final void destroyInternal() {
            super.onDestroy();
            EditPreviewSession holder = activityStateHolder;
            if (holder != null) {
                holder.owner = null;
            }
    }

    /**
     * Returns at once on a closed or destroyed screen, so late handler callbacks cannot restart a
     * scan.
     */
    public final void refreshQrCode() {
        if (!this.isAlive()) {
            return;
        } else {
            // The previous OAuth session, sign timeout and refresh task are cleared first so each
            // attempt owns exactly one session and one timer.
            this.stopAuthSession();
            this.clearTimeoutCallback();
            ScanRunnable refreshTask = this.qrRefreshTask;
            FloatRecordSession currentBinding;
            if (refreshTask != null) {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((LinearLayout) currentBinding.stopped).removeCallbacks(refreshTask);
            }

            this.qrRefreshTask = null;
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((ImageView) currentBinding.qrCodeIv).setImageDrawable(null);
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((ProgressBar) currentBinding.qrLoadingPb).setVisibility(0);
            String loadingText = this.getString(StringIds.str_scan_status_loading);
            Intrinsics.checkNotNullExpressionValue(loadingText, "getString(...)");
            this.showStatus(loadingText, ScanStatus.LOADING);

            this.clearTimeoutCallback();
            // The timeout task is stored in signTimeoutTask before posting so clearTimeoutCallback
            // can cancel it; unless removed, it runs after 20000 ms, that is 20 seconds.
            ScanRunnable timeoutTask = this.signTimeoutTask = new ScanRunnable(this, 1);
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((LinearLayout) currentBinding.stopped).postDelayed(timeoutTask, 20000L);

            Logger3.log("wechat_scan: fetch sign");
            ScanActionHandler signHandler = new ScanActionHandler(this, 1);
            this.signApi.getClass();
            ApiClient apiType = ApiClient.INSTANCE;
            // The sign request carries an empty parameter map; the SignResponse reply goes to a
            // ScanActionHandler built with 1, with ToastType.TOAST passed along.
            ApiClient.postRequest("WS_WECHAT_SCAN_SIGN", new HashMap<>(), SignResponse.class, ToastType.TOAST, signHandler);
        }
    }

    public final void stopAuthSession() {
        // Stops, removes listeners from and detaches the current client, then nulls the field so a
        // second call does nothing.
        IDiffDevOAuth client = this.oauthClient;
        if (client != null) {
            client.stopAuth();
            client.removeAllListeners();
            client.detach();
        }

        this.oauthClient = null;
    }

    public final void showStatus(String text, ScanStatus status) {
        FloatRecordSession currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((TextView) currentBinding.scanStatusTv).setText(text);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        int colorRes;
        // The colour comes from the enum ordinal: 0 and 1 share color_999999, 2 gives
        // color_link_text, 3 color_45b035 and 4 color_666666; any other ordinal throws
        // IllegalStateSignal, so a new ScanStatus constant needs a case here.
        switch (status.ordinal()) {
            case 0:
            case 1:
                colorRes = ColorResources.color_999999;
                break;
            case 2:
                colorRes = ColorResources.color_link_text;
                break;
            case 3:
                colorRes = ColorResources.color_45b035;
                break;
            case 4:
                colorRes = ColorResources.color_666666;
                break;
            default:
                throw new IllegalStateSignal();
        }

        int color = this.getColor(colorRes);
        ((TextView) currentBinding.scanStatusTv).setTextColor(color);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        int visibility;
        // The refresh link shows (0 is View.VISIBLE) only for ERROR; every other status hides it
        // with 8, View.GONE.
        if (status == ScanStatus.ERROR) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        ((TextView) currentBinding.refreshQrTv).setVisibility(visibility);
    }

}
