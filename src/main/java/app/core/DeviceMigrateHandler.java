/*
 * Routes values from Kotlin flows to one of several screens or objects, picking the branch by the
 * integer given at construction and casting the stored target and each emitted value to that
 * branch's types. Most of the work is in branch 0, which turns migration status updates into the
 * receive screen's layouts, texts, progress bar and notification. Other branches forward results
 * or frames, mark the selected tab, relay events, or set a scroll offset. Every branch returns
 * Unit except branch 3, which stores the value on its target and then aborts the flow.
 */
package app.core;

import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateSendActivity;
import com.ab.main.ui.server.DeviceMigrateService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class DeviceMigrateHandler implements FlowCollector {
    /**
     * Chooses the branch of emit: 0 to 6 each have their own, and any other value falls to the
     * scroll-offset branch.
     */
    public final int classId;
    /**
     * Cast to a different type in each branch, so it must match classId or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public DeviceMigrateHandler(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    /**
     * Handles each value inline and returns Unit directly; only branch 3 leaves by throwing.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int iClamp;
        switch (this.classId) {
            case 0:
                // Branch 0 expects one of five status kinds: the two singletons compared by
                // equality and three classes checked with instanceof.
                MigrateStatus migrateEvent = (MigrateStatus) obj;
                int i2 = DeviceMigrateReceiveActivity.defaultFlag;
                DeviceMigrateReceiveActivity deviceMigrateReceiveActivity = (DeviceMigrateReceiveActivity) this.target;
                deviceMigrateReceiveActivity.getClass();
                // Idle and connecting show the same screen: idle layout visible (0 is
                // View.VISIBLE), active layout gone (8 is View.GONE), and no exit confirmation.
                if (Checks.areEqual(migrateEvent, IdleState2.INSTANCE)) {
                    deviceMigrateReceiveActivity.needsExitConfirm = false;
                    FloatRecordSession floatRecordSession = deviceMigrateReceiveActivity.binding;
                    // With a null binding, execution never continues past this check, because
                    // throw null follows the helper call; the same guard precedes every binding
                    // read below.
                    if (floatRecordSession == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) floatRecordSession.idleLayout).setVisibility(0);
                    FloatRecordSession floatRecordSession2 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession2 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) floatRecordSession2.activeLayout).setVisibility(8);
                } else if (Checks.areEqual(migrateEvent, ConnectingState.INSTANCE)) {
                    deviceMigrateReceiveActivity.needsExitConfirm = false;
                    FloatRecordSession floatRecordSession3 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession3 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) floatRecordSession3.idleLayout).setVisibility(0);
                    FloatRecordSession floatRecordSession4 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession4 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) floatRecordSession4.activeLayout).setVisibility(8);
                } else if (migrateEvent instanceof MigrationActive) {
                    // This is the only status that sets needsExitConfirm to true; idle,
                    // connecting, done and error all clear it.
                    deviceMigrateReceiveActivity.needsExitConfirm = true;
                    // showScanResult runs for the active, done and error statuses but not for idle
                    // or connecting.
                    deviceMigrateReceiveActivity.showScanResult();
                    FloatRecordSession floatRecordSession5 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession5 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) floatRecordSession5.errorText).setVisibility(8);
                    FloatRecordSession floatRecordSession6 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession6 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) floatRecordSession6.doneText).setVisibility(8);
                    FloatRecordSession floatRecordSession7 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession7 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int str_device_migrate_receiving = StringIds.str_device_migrate_receiving;
                    MigrationActive migrationActive = (MigrationActive) migrateEvent;
                    // The title is built from the device name and address carried by the status.
                    String strM = deviceMigrateReceiveActivity.getString(str_device_migrate_receiving, migrationActive.deviceName, migrationActive.address);
                    ((TextView) floatRecordSession7.titleText).setText(strM);
                    long j = migrationActive.doneBytes;
                    long j2 = migrationActive.totalBytes;
                    // Progress is a clamped percentage: 750 of 1,000 bytes gives 75, 1,500 of
                    // 1,000 gives 150 and clamps to 100, and a total of 0 skips the division and
                    // gives 0.
                    if (j2 > 0) {
                        iClamp = MathUtils.clamp((int) ((100 * j) / j2), 0, 100);
                    } else {
                        iClamp = 0;
                    }
                    FloatRecordSession floatRecordSession8 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession8 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ProgressBar) floatRecordSession8.progressBar).setProgress(iClamp);
                    FloatRecordSession floatRecordSession9 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession9 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The detail line shows done and total bytes, each passed through
                    // Formatter.formatFileSize and joined with " / ".
                    String strJoin = CommonUtils.join(Formatter.formatFileSize(deviceMigrateReceiveActivity, j), " / ", Formatter.formatFileSize(deviceMigrateReceiveActivity, j2));
                    ((TextView) floatRecordSession9.detailText).setText(strJoin);
                    int i3 = DeviceMigrateService.initialProgress;
                    String string = deviceMigrateReceiveActivity.getString(StringIds.str_device_migrate_notify_receiving);
                    Checks.checkNotNullExpressionValue(string, "getString(...)");
                    // The notification gets the same percentage as the progress bar.
                    NotificationHelper.showProgress(deviceMigrateReceiveActivity, iClamp, string);
                } else if (migrateEvent instanceof DoneEvent) {
                    // Completion fills the bar to 100 whatever the last active percentage was, and
                    // the title takes the result's total and summary.
                    deviceMigrateReceiveActivity.needsExitConfirm = false;
                    deviceMigrateReceiveActivity.showScanResult();
                    FloatRecordSession floatRecordSession10 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession10 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ProgressBar) floatRecordSession10.progressBar).setProgress(100);
                    FloatRecordSession floatRecordSession11 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession11 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int str_device_migrate_receive_done = StringIds.str_device_migrate_receive_done;
                    DoneEvent doneEvent = (DoneEvent) migrateEvent;
                    String strM2 = deviceMigrateReceiveActivity.getString(str_device_migrate_receive_done, doneEvent.result.total, doneEvent.result.summary);
                    ((TextView) floatRecordSession11.titleText).setText(strM2);
                    FloatRecordSession floatRecordSession12 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession12 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The detail line is replaced in both cases, so the byte counts from the
                    // active state do not remain; 3 failures, for example, show the partial
                    // message with 3.
                    int i4 = doneEvent.result.failedCount;
                    String string2 = i4 > 0 ? deviceMigrateReceiveActivity.getString(StringIds.str_device_migrate_receive_partial, Integer.valueOf(i4)) : "";
                    ((TextView) floatRecordSession12.detailText).setText(string2);
                    FloatRecordSession floatRecordSession13 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession13 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) floatRecordSession13.errorText).setVisibility(8);
                    FloatRecordSession floatRecordSession14 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession14 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) floatRecordSession14.doneText).setVisibility(0);
                    int i5 = DeviceMigrateService.initialProgress;
                    NotificationHelper.showResult(deviceMigrateReceiveActivity);
                } else {
                    // Any status outside the five kinds throws IllegalStateSignal before any field
                    // or view is changed.
                    if (!(migrateEvent instanceof ErrorEvent)) {
                        throw new IllegalStateSignal();
                    }
                    deviceMigrateReceiveActivity.needsExitConfirm = false;
                    // Only the error status resets isScanning.
                    deviceMigrateReceiveActivity.isScanning = false;
                    deviceMigrateReceiveActivity.showScanResult();
                    FloatRecordSession floatRecordSession15 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession15 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String code = ((ErrorEvent) migrateEvent).code;
                    String string3;
                    // Four codes have their own messages; every other code gets the
                    // str_device_migrate_connect_fail message.
                    switch (code) {
                        case "ACCOUNT_MISMATCH":
                            string3 = deviceMigrateReceiveActivity.getString(StringIds.str_device_migrate_account_mismatch);
                            Checks.checkNotNullExpressionValue(string3, "getString(...)");
                            break;
                        case "NO_SPACE":
                            string3 = deviceMigrateReceiveActivity.getString(StringIds.str_device_migrate_no_space);
                            Checks.checkNotNullExpressionValue(string3, "getString(...)");
                            break;
                        case "INVALID_QR":
                            string3 = deviceMigrateReceiveActivity.getString(StringIds.str_device_migrate_invalid_qr);
                            Checks.checkNotNullExpressionValue(string3, "getString(...)");
                            break;
                        case "APP_MISMATCH":
                            string3 = deviceMigrateReceiveActivity.getString(StringIds.str_device_migrate_app_mismatch);
                            Checks.checkNotNullExpressionValue(string3, "getString(...)");
                            break;
                        default:
                            string3 = deviceMigrateReceiveActivity.getString(StringIds.str_device_migrate_connect_fail);
                            Checks.checkNotNullExpressionValue(string3, "getString(...)");
                            break;
                    }
                    ((TextView) floatRecordSession15.titleText).setText(string3);
                    // Clearing the detail removes byte counts or a partial-failure note left by an
                    // earlier status.
                    FloatRecordSession floatRecordSession16 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession16 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) floatRecordSession16.detailText).setText("");
                    // Error text is shown and done text hidden, the reverse of the done status.
                    FloatRecordSession floatRecordSession17 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession17 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) floatRecordSession17.errorText).setVisibility(0);
                    FloatRecordSession floatRecordSession18 = deviceMigrateReceiveActivity.binding;
                    if (floatRecordSession18 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) floatRecordSession18.doneText).setVisibility(8);
                    int i6 = DeviceMigrateService.initialProgress;
                    NotificationHelper.showResult(deviceMigrateReceiveActivity);
                }
                // All five status paths reach this single Unit return.
                return Unit.INSTANCE;
            case 1:
                // Branch 1 passes the result to the send activity's static handleResult.
                DeviceMigrateSendActivity.handleResult((DeviceMigrateSendActivity) this.target, (DataResult) obj);
                return Unit.INSTANCE;
            case 2:
                Frame frame = (Frame) obj;
                ExportFragmentViewModel exportFragmentViewModel = (ExportFragmentViewModel) this.target;
                // Branch 2 always keeps the newest frame in contents, but publishes its items only
                // while isSelecting is false, so the published items stay unchanged during a
                // selection.
                exportFragmentViewModel.contents = frame;
                if (!((Boolean) exportFragmentViewModel.isSelecting.getValue()).booleanValue()) {
                    exportFragmentViewModel.publishItems(frame);
                }
                return Unit.INSTANCE;
            case 3:
                ((ContinuationImpl3) this.target).result = obj;
                // This stores the value on the continuation and then unwinds with a signal that
                // carries this collector, so callers must catch AbortFlowException rather than expect a
                // return value.
                throw new AbortFlowException(this);
            case 4:
                // Branch 4 receives the selected tab index and marks the icon and label at that
                // index selected and the other two unselected.
                int iIntValue = ((Number) obj).intValue();
                MainActivity mainActivity = (MainActivity) this.target;
                ActivityMainBinding activityMainBinding = mainActivity.binding;
                if (activityMainBinding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView[] imageViewArr = {activityMainBinding.tabIcon1, activityMainBinding.tabIcon2, activityMainBinding.tabIcon3};
                // i8 walks the icon array and i9 holds the same count, used as the tab position.
                int i8 = 0;
                int i9 = 0;
                while (i8 < 3) {
                    ImageView imageView = imageViewArr[i8];
                    int i10 = i9 + 1;
                    // For index 1, the loop selects tabIcon2 and tabLabel2 and deselects the rest;
                    // an index outside 0 to 2 leaves all six unselected.
                    imageView.setSelected(i9 == iIntValue);
                    // The binding is read and checked again on each pass before building the label
                    // array.
                    ActivityMainBinding activityMainBinding2 = mainActivity.binding;
                    if (activityMainBinding2 == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    (new TextView[]{activityMainBinding2.tabLabel1, activityMainBinding2.tabLabel2, activityMainBinding2.tabLabel3})[i9].setSelected(i9 == iIntValue);
                    i8++;
                    i9 = i10;
                }
                return Unit.INSTANCE;
            // Branch 5 forwards the event to the controller's eventSink.
            case 5:
                ((Controller) this.target).eventSink.dispatch((Event5) obj);
                return Unit.INSTANCE;
            // Branch 6 forwards the raw value, uncast, to the dispatcher's queue.
            case 6:
                ((Dispatcher4) this.target).queue.dispatch(obj);
                return Unit.INSTANCE;
            default:
                // Any classId other than 0 to 6 lands here and needs a Number; an Integer 3, for
                // example, becomes the offset 3.0f.
                float fFloatValue = ((Number) obj).floatValue();
                ((OffsetScroller) this.target).offset.setOffset(fFloatValue);
                return Unit.INSTANCE;
        }
    }
}
