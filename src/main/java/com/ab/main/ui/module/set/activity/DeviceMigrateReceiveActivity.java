/*
 * Hosts the receiving side of device migration: a barcode scanner and a result view driven by the
 * shared receiver status flow. onCreate hands setup to setupNavigation with a ReceiveActivityInit.
 * The binding may still be null afterwards, which onResume and onPause tolerate. The scanner
 * resumes only while its layout is visible and camera permission is granted, and it pauses
 * whenever the activity pauses. Back goes to the main screen once the status is done, finishes
 * directly unless exit confirmation is needed, and otherwise asks first. On a real destroy, as
 * opposed to a configuration change, the transfer is cancelled and its state, files and
 * notification are cleared.
 */
package com.ab.main.ui.module.set.activity;

import app.core.ActivityStack;
import app.core.AdapterCallback;
import app.core.AudioClipper;
import app.core.BaseActivity;
import app.core.DeviceMigrateHandler;
import app.core.DeviceMigrateReceiver;
import app.core.DoneEvent;
import app.core.FileIo;
import app.core.FloatRecordSession;
import app.core.IdleState2;
import app.core.Intrinsics;
import app.core.NotificationHelper;
import app.core.PathUtils;
import app.core.Permissions;
import app.core.ReceiveActivityInit;
import app.core.ResultUtils;
import app.core.StorageDirs;
import app.core.StringIds;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.ab.main.ui.module.frameset.main.MainActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.File;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DeviceMigrateReceiveActivity extends BaseActivity {
  public static final int INITIAL_VALUE = 0;
  public static final int defaultFlag = 0;
  /**
   * Null-checked in onResume and onPause, but showScanResult throws if it is still unset.
   */
  public FloatRecordSession binding;

  public boolean isScanning;

  /**
   * When false, back finishes the screen without a confirmation dialog.
   */
  public boolean needsExitConfirm;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupNavigation(true, new ReceiveActivityInit(this, 0));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");

    // The toolbar's home arrow goes through the same back logic as handleBack.
    if (item.getItemId() == android.R.id.home) {
      handleBack();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onDestroy() {
    // Cleanup is skipped on a configuration change, so a rotation neither cancels the transfer nor
    // deletes received files.
    if (!isChangingConfigurations()) {
      Job transferJob = DeviceMigrateReceiver.transferJob;
      if (transferJob != null) {
        transferJob.cancel(null);
      }
      // Cleared so the static field no longer holds the cancelled job.
      DeviceMigrateReceiver.transferJob = null;

      MutableStateFlow statusFlow = DeviceMigrateReceiver.statusFlow;
      // The shared status goes back to idle, so the flow does not keep showing the finished or
      // failed transfer.
      statusFlow.setValue(IdleState2.INSTANCE);

      // A delete failure is reported rather than thrown, so the notification dismissal and
      // super.onDestroy still run.
      try {
        FileIo.delete(new File(
                StorageDirs.get(),
                "device_migrate"
        ));
      } catch (Throwable t) {
        ResultUtils.report(t);
      }

      NotificationHelper.dismiss(this);
    }

    super.onDestroy();
  }

  @Override
  public final void onResume() {
    super.onResume();

    FloatRecordSession binding = this.binding;

    if (binding == null) return;

    // The camera restarts only while the scanner is showing and camera access is granted. After
    // showScanResult hides the scanner, returning to the screen leaves the camera off.
    if (((LinearLayout) binding.scannerLayout).getVisibility() == View.VISIBLE
            && Permissions.isGranted(this, Manifest.permission.CAMERA)) {

      FloatRecordSession activityBinding = this.binding;

      if (activityBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }

      ((DecoratedBarcodeView) activityBinding.barcodeView).getBarcodeView().resume();
    }
  }

  @Override
  public final void onPause() {
    // The scanner is paused regardless of its visibility, so the camera is released whenever the
    // activity leaves the foreground.
    FloatRecordSession binding = this.binding;

    if (binding != null) {
      ((DecoratedBarcodeView) binding.barcodeView).getBarcodeView().pause();
    }

    super.onPause();
  }

  public final void handleBack() {
    Object stateValue = DeviceMigrateReceiver.statusFlow.getValue();

    // A finished transfer skips both finish() and the confirmation, and goes straight to the main
    // screen.
    if (stateValue instanceof DoneEvent) {
      returnToMain();
      return;
    }

    if (!needsExitConfirm) {
      finish();
      return;
    }

    AudioClipper.showConfirmDialog(
            this,
            PathUtils.getStringRes(StringIds.str_tip, "getString(...)"),
            PathUtils.getStringRes(
                    StringIds.str_device_migrate_exit_confirm,
                    "getString(...)"
            ),
            new AdapterCallback(9, this)
    );
  }

  /** Shows one receive status (idle, connecting, active, done or error). */
  public final void onStatus(Object status) {
    // Builds a new DeviceMigrateHandler for each status and passes the status to it.
    new DeviceMigrateHandler(0, this).emit(status, null);
  }

  public final void returnToMain() {
    Intent intent = new Intent(this, MainActivity.class);
    // Passes tab index 1 to MainActivity under extra_main_tab.
    intent.putExtra("extra_main_tab", 1);

    // Bring back a running main screen, otherwise start it in a fresh task.
    intent.setFlags(ActivityStack.findActivity(MainActivity.class) != null ? 603979776 : 268468224);
    startActivity(intent);

    // Finishing removes this screen, so it does not stay behind the main screen.
    finish();
  }

  /**
   * Stops the camera first, then swaps the scanner layout for the result layout. Each step
   * re-reads the binding and throws if it is unset.
   */
  public final void showScanResult() {
    FloatRecordSession binding = this.binding;
    FloatRecordSession activityBinding;

    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    ((DecoratedBarcodeView) binding.barcodeView).getBarcodeView().pause();

    activityBinding = this.binding;

    if (activityBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    ((LinearLayout) activityBinding.scannerLayout).setVisibility(View.GONE);

    activityBinding = this.binding;

    if (activityBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    ((LinearLayout) activityBinding.resultLayout).setVisibility(View.VISIBLE);
  }
}
