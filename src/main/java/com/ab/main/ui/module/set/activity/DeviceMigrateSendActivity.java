/*
 * Drives the sending screen of device migration from a stream of states. onCreate collects
 * DeviceMigrateSendController's state through a DeviceMigrateHandler, and start() launches
 * MigrateSendCoroutine in the lifecycle scope. handleResult redraws the views for each DataResult
 * and records it in state. returnToMain reads that state to choose how to leave. onDestroy stops
 * the controller unless the activity is only being recreated for a configuration change.
 */
package com.ab.main.ui.module.set.activity;

import app.core.AdapterCallback;
import app.core.AudioClipper;
import app.core.BaseActivity;
import app.core.DataResult;
import app.core.DeviceMigrateHandler;
import app.core.DeviceMigrateSendController;
import app.core.DoneState;
import app.core.Failed;
import app.core.MigrateActionTask;
import app.core.MigrateSendCoroutineKt;
import app.core.QrReadyState;
import app.core.StringIds;
import app.core.ToolbarBinding;
import app.core.UserSession;
import app.core.ViewIds;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ab.main.R;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Sending side of device migration: serves this phone's audio over the LAN and shows the QR code
 * the new phone scans. The screen stays on while it waits; leaving before the transfer is done
 * asks first and stops the server.
 */
public final class DeviceMigrateSendActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public static final int defaultFlag = 0;

    /**
     * This is null until onCreate sets it, and handleResult draws nothing while it is null.
     */
    public Binding binding;
    /**
     * This holds the last result shown, and it is null before the first one. It decides the three
     * ways out in returnToMain.
     */
    private DataResult state;

    /** The views of activity_device_migrate_send. */
    public static final class Binding {
        public final View root;
        public final ImageView qrIv;
        public final TextView statusTv;
        public final TextView detailTv;
        public final TextView keepOpenTv;
        public final TextView retryTv;

        Binding(View root) {
            this.root = root;
            qrIv = root.findViewById(ViewIds.qrIv);
            statusTv = root.findViewById(ViewIds.statusTv);
            detailTv = root.findViewById(ViewIds.detailTv);
            keepOpenTv = root.findViewById(ViewIds.keepOpenTv);
            retryTv = root.findViewById(ViewIds.retryTv);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent and attachToRoot false, and then installed as the
        // content view.
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_device_migrate_send, null, false));
        setContentView(binding.root);
        BaseActivity.setupToolbar(this, StringIds.str_device_migrate_send_title,
                ToolbarBinding.bind(binding.root.findViewById(ViewIds.toolbarLayout)), false, 12);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getOnBackPressedDispatcher().addCallback(this, new MigrateActionTask(this, 1));
        binding.retryTv.setOnClickListener(v -> start());
        // The collection runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DeviceMigrateSendController.INSTANCE.getState().collect(new DeviceMigrateHandler(1, this), continuation));
        start();
    }

    private void start() {
        // Every call launches a new coroutine in the lifecycle scope, both the call from onCreate
        // and each tap on retry.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> MigrateSendCoroutineKt.MigrateSendCoroutine(this, continuation));
    }

    /** Starts a new send session; blocks the calling (IO) thread until the QR code or a failure is known. */
    public final DataResult MigrateSendTask() throws InterruptedException {
        // A missing session and a null id both become an empty user id.
        String userId = UserSession.current() == null ? "" : UserSession.current().getUserId();
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                DeviceMigrateSendController.INSTANCE.startMigration(getPackageName(), userId == null ? "" : userId, continuation));
    }

    public static void handleResult(DeviceMigrateSendActivity activity, DataResult result) {
        // Updates that arrive before the views exist, or while the activity is closing, are
        // dropped.
        if (activity.binding == null || activity.isFinishing()) {
            return;
        }
        activity.state = result;
        Binding b = activity.binding;
        // All optional views are hidden first, so each state shows only its own views. statusTv is
        // the only view that always stays visible.
        b.qrIv.setVisibility(View.GONE);
        b.detailTv.setVisibility(View.GONE);
        b.keepOpenTv.setVisibility(View.GONE);
        b.retryTv.setVisibility(View.GONE);
        if (result instanceof QrReadyState) {
            QrReadyState ready = (QrReadyState) result;
            try {
                // The QR content is drawn as an 800 by 800 bitmap. An encoding error is treated
                // like a start failure and offers retry.
                Bitmap qr = new BarcodeEncoder().encodeBitmap(ready.qrContent, BarcodeFormat.QR_CODE, 800, 800);
                b.qrIv.setImageBitmap(qr);
                b.qrIv.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                b.statusTv.setText(StringIds.str_device_migrate_start_fail);
                b.retryTv.setVisibility(View.VISIBLE);
                return;
            }
            b.statusTv.setText(StringIds.str_device_migrate_waiting);
            // totalBytes is passed through Formatter.formatFileSize, which picks a unit such as kB
            // or MB that suits the size.
            b.detailTv.setText(activity.getString(StringIds.str_device_migrate_count_size, ready.fileCount,
                    Formatter.formatFileSize(activity, ready.totalBytes)));
            b.detailTv.setVisibility(View.VISIBLE);
            b.keepOpenTv.setText(StringIds.str_device_migrate_keep_open);
            b.keepOpenTv.setVisibility(View.VISIBLE);
        } else if (result instanceof DoneState) {
            b.statusTv.setText(StringIds.str_device_migrate_send_done);
        } else if (result instanceof Failed) {
            // The message holds a code. NO_LAN, NO_LOGIN and NO_AUDIO each get their own text. Any
            // other code, null included, gets the generic start-failure text, because equals is
            // called on the literal.
            String code = ((Failed) result).message;
            b.statusTv.setText("NO_LAN".equals(code) ? activity.getString(StringIds.str_device_migrate_no_lan)
                    : "NO_LOGIN".equals(code) ? activity.getString(StringIds.str_login_required_tip)
                    : "NO_AUDIO".equals(code) ? activity.getString(StringIds.str_device_migrate_no_audio)
                    : activity.getString(StringIds.str_device_migrate_start_fail));
            b.retryTv.setText(StringIds.str_device_migrate_retry);
            b.retryTv.setVisibility(View.VISIBLE);
        } else {
            // Any other result, null included, shows the preparing text.
            b.statusTv.setText(StringIds.str_device_migrate_preparing);
        }
    }

    /**
     * Back handling: after a finished transfer it returns to the main screen, while the QR code is
     * up it asks before leaving, otherwise it just closes.
     */
    public final void returnToMain() {
        if (state instanceof DoneState) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP removes the activities above an existing MainActivity and
            // reuses that instance. This screen is then finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else if (state instanceof QrReadyState) {
            // The answer to the dialog is handled by AdapterCallback with this activity.
            AudioClipper.showConfirmDialog(this, getString(StringIds.str_tip), getString(StringIds.str_device_migrate_exit_confirm),
                    new AdapterCallback(10, this));
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // A rotation keeps the session running, and only a real destruction stops the controller.
        if (!isChangingConfigurations()) {
            DeviceMigrateSendController.INSTANCE.stop();
        }
        super.onDestroy();
    }
}
