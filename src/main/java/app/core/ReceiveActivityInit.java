/*
 * Runs one of two setup steps for DeviceMigrateReceiveActivity, chosen by kind. Kind 0 inflates
 * the screen and binds its views into a FloatRecordSession stored on the activity. It then sets up
 * a single QR decode, click and back handlers and a lifecycle coroutine, and either posts a kind 1
 * instance when the camera permission is held or prepares a permission request. Any other kind
 * resets the screen to scanning and resumes the camera. That branch reads act.binding, so kind 0
 * must run first. Both branches return Unit.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.Collection;
import kotlin.Unit;

// ============================================================
// ReceiveActivityInit - 接收Activity初始化合并
// ============================================================

public final class ReceiveActivityInit implements CancelSignal {
    /**
     * Selects the branch in invoke: 0 for first-time setup, any other value for the scan reset.
     */
    public final int kind;
    public final DeviceMigrateReceiveActivity activity;

    public ReceiveActivityInit(DeviceMigrateReceiveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Returns Kotlin Unit on success in both branches, so the result carries no data.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DeviceMigrateReceiveActivity act = this.activity;
        switch (kind) {
            case 0: {
                int flag = DeviceMigrateReceiveActivity.defaultFlag;
                // The layout is inflated with a null parent and attachToRoot false, so the root
                // comes back unattached and is only later set as the content.
                View rootView = act.getLayoutInflater().inflate(LayoutResIds.activity_device_migrate_receive, null, false);
                // id is updated before every lookup. When a lookup returns null, the nested ifs
                // fall through to the throw with id naming that view, so a missing progressBar
                // gives a message ending in the progressBar resource name.
                int id = ViewIds.barcodeView;
                DecoratedBarcodeView barcodeView = (DecoratedBarcodeView) ViewLookup.findChild(rootView, id);
                LinearLayout scanPanel;
                if (barcodeView != null) {
                    id = ViewIds.doneTv;
                    TextView doneTv = (TextView) ViewLookup.findChild(rootView, id);
                    if (doneTv != null) {
                        id = ViewIds.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewLookup.findChild(rootView, id);
                        if (progressBar != null) {
                            id = ViewIds.progressTv;
                            TextView progressTv = (TextView) ViewLookup.findChild(rootView, id);
                            if (progressTv != null) {
                                id = ViewIds.retryTv;
                                TextView retryTv = (TextView) ViewLookup.findChild(rootView, id);
                                if (retryTv != null) {
                                    id = ViewIds.scanPanel;
                                    scanPanel = (LinearLayout) ViewLookup.findChild(rootView, id);
                                    if (scanPanel != null) {
                                        id = ViewIds.statusTv;
                                        TextView statusTv = (TextView) ViewLookup.findChild(rootView, id);
                                        if (statusTv != null) {
                                            id = ViewIds.toolbarLayout;
                                            View toolbarView = ViewLookup.findChild(rootView, id);
                                            if (toolbarView != null) {
                                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                id = ViewIds.transferPanel;
                                                LinearLayout transferPanel = (LinearLayout) ViewLookup.findChild(rootView, id);
                                                if (transferPanel != null) {
                                                    // The root is cast to LinearLayout, so the layout's
                                                    // top element must be one, or a ClassCastException
                                                    // ends setup before the binding is stored.
                                                    LinearLayout layout = (LinearLayout) rootView;
                                                    // The binding must be stored before setContentView
                                                    // and the steps after it, because those steps and
                                                    // the kind 1 branch read act.binding rather than the
                                                    // local views.
                                                    act.binding = new FloatRecordSession(layout, barcodeView, doneTv, progressBar, progressTv, retryTv, scanPanel, statusTv, toolbarBinding, transferPanel);
                                                    act.setContentView(layout);
                                                    // id is reused here for the title string resource,
                                                    // which goes with the toolbar binding to
                                                    // BaseActivity.setupToolbar.
                                                    id = StringIds.str_device_migrate_receive_title;
                                                    FloatRecordSession b = act.binding;
                                                    // Each read of act.binding is checked again.
                                                    // throwUninitialized is expected to throw, and throw
                                                    // null would raise NullPointerException if it
                                                    // returned.
                                                    if (b == null) {
                                                        NullChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ToolbarBinding toolbar = (ToolbarBinding) b.toolbarLayout;
                                                    NullChecks.checkNotNullValue(toolbar, "toolbarLayout");
                                                    BaseActivity.setupToolbar(act, id, toolbar, false, 12);
                                                    act.getWindow().addFlags(128);
                                                    FloatRecordSession binding = act.binding;
                                                    if (binding == null) {
                                                        NullChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    // The decoder factory is set on the inner
                                                    // BarcodeView, not on the decorated wrapper.
                                                    BarcodeView barcodeInner = ((DecoratedBarcodeView) binding.barcodeView).getBarcodeView();
                                                    // The decoder settings get a one-element format
                                                    // list, so the scanner looks for QR codes only.
                                                    Collection formats = (Collection) ListUtils3.singletonList(BarcodeFormat.QR_CODE);
                                                    DecoderSettings decodeHints = new DecoderSettings(3);
                                                    decodeHints.formats = formats;
                                                    barcodeInner.setDecoderFactory(decodeHints);
                                                    FloatRecordSession binding2 = act.binding;
                                                    if (binding2 == null) {
                                                        NullChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((DecoratedBarcodeView) binding2.barcodeView).setStatusText("");
                                                    FloatRecordSession binding3 = act.binding;
                                                    if (binding3 == null) {
                                                        NullChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ActionCallback2 onResult = new ActionCallback2(17, act);
                                                    DecoratedBarcodeView barcodeViewObj = (DecoratedBarcodeView) binding3.barcodeView;
                                                    // Starts a single decode that ends in onResult.
                                                    barcodeViewObj.decodeSingle(onResult);
                                                    FloatRecordSession binding4 = act.binding;
                                                    if (binding4 == null) {
                                                        NullChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    // Both text buttons share ReceiveClickListener and
                                                    // are told apart by its second argument: 0 for
                                                    // doneTv, 1 for retryTv.
                                                    ReceiveClickListener doneClick = new ReceiveClickListener(act, 0);
                                                    ((TextView) binding4.doneTv).setOnClickListener(doneClick);
                                                    FloatRecordSession binding5 = act.binding;
                                                    if (binding5 == null) {
                                                        NullChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ReceiveClickListener retryClick = new ReceiveClickListener(act, 1);
                                                    ((TextView) binding5.retryTv).setOnClickListener(retryClick);
                                                    // The back callback is registered against the
                                                    // activity's lifecycle, so the dispatcher enables it
                                                    // only while the activity is started and drops it
                                                    // when the activity is destroyed.
                                                    act.getOnBackPressedDispatcher().addCallback(act, new MigrateActionTask(act, 0));
                                                    // Launches MigrateReceiveContinuation in the scope
                                                    // obtained from the activity's lifecycle, with a
                                                    // null context argument.
                                                    CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(act), null, 0, new MigrateReceiveContinuation(act, null), 3);
                                                    // With CAMERA already granted, a kind 1 instance is
                                                    // posted through Analytics.post, so the scan reset
                                                    // runs on that path. Without the permission, a
                                                    // PermissionChecker is given CAMERA and a RefHolder
                                                    // callback that holds the activity.
                                                    if (PermissionChecker.isGranted(act, "android.permission.CAMERA")) {
                                                        Analytics.post(new ReceiveActivityInit(act, 1));
                                                    } else {
                                                        PermissionChecker requester = new PermissionChecker(act);
                                                        requester.setPermissions(CollectionUtils.listOf(new String[]{"android.permission.CAMERA"}));
                                                        requester.setCallback(new RefHolder(act));
                                                    }
                                                    return unit;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the last id
                // into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            default: {
                int flag = DeviceMigrateReceiveActivity.defaultFlag;
                // A logged-out user leaves the screen untouched and still gets Unit back, while a
                // logged-in user whose session check fails has the activity finished.
                if (UserSession.loggedIn) {
                    if (!UserSession.checkSession()) {
                        act.finish();
                    } else {
                        // Clears the exit confirmation and scanning flags before the view reset.
                        act.needsExitConfirm = false;
                        act.isScanning = false;
                        // ConnectingState is written only when the shared status is not already
                        // MigrationActive, so a scan reset does not overwrite an active transfer's
                        // state.
                        if (!(DeviceMigrateReceiver.statusFlow.getValue() instanceof MigrationActive)) {
                            DeviceMigrateReceiver.statusFlow.setValue(ConnectingState.INSTANCE);
                        }
                        // The following steps show scanPanel and hide transferPanel, doneTv and
                        // retryTv, which returns the screen to its scanning layout before the
                        // camera resumes.
                        FloatRecordSession binding6 = act.binding;
                        if (binding6 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((LinearLayout) binding6.scanPanel).setVisibility(View.VISIBLE);
                        FloatRecordSession binding7 = act.binding;
                        if (binding7 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((LinearLayout) binding7.transferPanel).setVisibility(View.GONE);
                        FloatRecordSession binding8 = act.binding;
                        if (binding8 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding8.doneTv).setVisibility(View.GONE);
                        FloatRecordSession binding9 = act.binding;
                        if (binding9 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding9.retryTv).setVisibility(View.GONE);
                        // The inner BarcodeView is resumed last, after the panels are set.
                        FloatRecordSession binding10 = act.binding;
                        if (binding10 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((DecoratedBarcodeView) binding10.barcodeView).getBarcodeView().resume();
                    }
                }
                return unit;
            }
        }
    }
}
