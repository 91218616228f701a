/*
 * Dispatches clicks on the record-configuration screen, choosing one of nine behaviours from the
 * action code. Two codes open help pages in the web view, and two build bottom dialogs for the
 * recording duration and the no-sound stop duration. One runs the permission wizard before
 * recording, one handles accessibility, one shows a dropdown for the record source, and two check
 * overlay and microphone permissions. All work goes through the RecordConfigActivity passed in,
 * whose binding and permissionWizard fields must be set wherever they are used, or the click
 * throws through throwUninitialized.
 */
package app.core;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.record.RecordConfigActivity;
import com.ab.main.ui.module.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public final class RecordConfigClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 through 7 have their own cases and every other value opens the
     * record-source help page.
     */
    public final int action;
    public final RecordConfigActivity activity;

    public RecordConfigClickListener(RecordConfigActivity recordConfigActivity, int i) {
        this.action = i;
        this.activity = recordConfigActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecordConfigActivity recordConfigActivity = this.activity;
        switch (this.action) {
            // Opens the in-app web view on a help page, passing the localised user-help title and
            // turning the copy option off.
            case 0:
                int i = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                int str_user_help = StringIds.str_user_help;
                CxwkApplication application = CxwkApplication.instance;
                String string = ErrorLog.getString(str_user_help, "getString(...)");
                NullChecks.checkParameter(recordConfigActivity, "context");
                Intent intent = new Intent(recordConfigActivity, WebViewActivity.class);
                intent.putExtra("KEY_TITLE", string);
                intent.putExtra("KEY_URL", "https://www.app.example/help/autorecordtip");
                intent.putExtra("SHOW_COPY_TYPE", false);
                recordConfigActivity.startActivity(intent);
                return;
            case 1:
                int i2 = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                // Starts from zeroed picker values and a 00:00:00 duration, then replaces the
                // duration with the activity's current clock time before the dialog is built.
                DurationPickerDialog durationDialog = new DurationPickerDialog();
                Integer[] integers = new Integer[3];
                Integer zero = 0;
                integers[0] = zero;
                integers[1] = zero;
                integers[2] = zero;
                durationDialog.values = integers;
                durationDialog.duration = "00:00:00";
                // getClockTime must return colon-separated hours, minutes and seconds, because the
                // string is parsed into three pickers further down.
                String str = recordConfigActivity.getClockTime();
                // Set as durationDialog.callback below, so the dialog reports back to this
                // activity.
                AudioActionHandler audioActionHandler = new AudioActionHandler(12, recordConfigActivity);
                NullChecks.checkParameter(str, "recordDuration");
                durationDialog.callback = audioActionHandler;
                durationDialog.duration = str;
                View inflate = DialogUtils.inflater(recordConfigActivity).inflate(LayoutResIds.dialog_set_record_duration, null);
                Builder builder = DialogUtils.builder(recordConfigActivity);
                builder.setView(inflate);
                AlertDialog create = builder.create();
                // The dialog is kept on the helper, and each later access re-reads the field and
                // throws through throwUninitialized if it is null.
                durationDialog.dialog = create;
                if (create == null) {
                    NullChecks.throwUninitialized("alertDialog");
                    throw null;
                }
                // Window styling and picker setup run only when DialogUtils.isShowable accepts the
                // dialog; otherwise the click does nothing further.
                if (DialogUtils.isShowable(create)) {
                    AlertDialog alertDialogHandle = (AlertDialog) durationDialog.dialog;
                    if (alertDialogHandle == null) {
                        NullChecks.throwUninitialized("alertDialog");
                        throw null;
                    }
                    Window window = alertDialogHandle.getWindow();
                    // getWindow can return null, in which case styling is skipped but the pickers
                    // are still set up.
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // Width -1 is MATCH_PARENT and gravity 80 is Gravity.BOTTOM, so the dialog
                        // spans the screen width, sits at the bottom and uses the
                        // MyDialogAnimation transition.
                        attributes.width = -1;
                        attributes.gravity = 80;
                        attributes.windowAnimations = StyleIds.MyDialogAnimation;
                        window.setAttributes(attributes);
                    }
                    AlertDialog alertDialogHandle2 = (AlertDialog) durationDialog.dialog;
                    if (alertDialogHandle2 == null) {
                        NullChecks.throwUninitialized("alertDialog");
                        throw null;
                    }
                    // Tapping outside the dialog cancels it.
                    alertDialogHandle2.setCanceledOnTouchOutside(true);
                    NullChecks.checkNotNull(inflate);
                    ((TextView) inflate.findViewById(ViewIds.confirmTV)).setOnClickListener(new DurationDialogClickListener(durationDialog, 0));
                    ((TextView) inflate.findViewById(ViewIds.cancelTV)).setOnClickListener(new DurationDialogClickListener(durationDialog, 1));
                    // Splits the duration on colons and parses hour, minute and second; e.g.
                    // 01:30:05 gives 1, 30 and 5. Fewer than three parts throws
                    // IndexOutOfBoundsException and a non-numeric part throws
                    // NumberFormatException.
                    List split = DelimitedText.split((String) durationDialog.duration, new String[]{":"});
                    int parseInt = Integer.parseInt((String) split.get(0));
                    int parseInt2 = Integer.parseInt((String) split.get(1));
                    int parseInt3 = Integer.parseInt((String) split.get(2));
                    ArrayList arrayList = new ArrayList();
                    // Labels 0 to 6 line up one-to-one with the hour picker's 0..6 range.
                    for (int i3 = 0; i3 < 7; i3++) {
                        arrayList.add(String.valueOf(i3));
                    }
                    NumberPicker numberPicker = (NumberPicker) inflate.findViewById(ViewIds.hourNumberPicker);
                    numberPicker.setDisplayedValues((String[]) arrayList.toArray(new String[0]));
                    numberPicker.setMinValue(0);
                    numberPicker.setMaxValue(6);
                    numberPicker.setValue(parseInt);
                    numberPicker.setWrapSelectorWheel(true);
                    // 393216 is FOCUS_BLOCK_DESCENDANTS, which keeps the picker's inner text field
                    // from taking focus, so values change only by scrolling.
                    numberPicker.setDescendantFocusability(393216);
                    // The three pickers get PickerValueListener codes 0, 1 and 2 for hour, minute
                    // and second, all bound to the same dialog state.
                    numberPicker.setOnValueChangedListener(new PickerValueListener(0, durationDialog));
                    ArrayList arrayList2 = new ArrayList();
                    // Minutes and seconds each show labels 0 to 59 over a 0..59 range.
                    for (int i4 = 0; i4 < 60; i4++) {
                        arrayList2.add(String.valueOf(i4));
                    }
                    NumberPicker numberPicker2 = (NumberPicker) inflate.findViewById(ViewIds.minuteNumberPicker);
                    numberPicker2.setDisplayedValues((String[]) arrayList2.toArray(new String[0]));
                    numberPicker2.setMinValue(0);
                    numberPicker2.setMaxValue(59);
                    numberPicker2.setValue(parseInt2);
                    numberPicker2.setWrapSelectorWheel(true);
                    numberPicker2.setDescendantFocusability(393216);
                    numberPicker2.setOnValueChangedListener(new PickerValueListener(1, durationDialog));
                    ArrayList arrayList3 = new ArrayList();
                    for (int i5 = 0; i5 < 60; i5++) {
                        arrayList3.add(String.valueOf(i5));
                    }
                    NumberPicker numberPicker3 = (NumberPicker) inflate.findViewById(ViewIds.secondNumberPicker);
                    numberPicker3.setDisplayedValues((String[]) arrayList3.toArray(new String[0]));
                    numberPicker3.setMinValue(0);
                    numberPicker3.setMaxValue(59);
                    numberPicker3.setValue(parseInt3);
                    numberPicker3.setWrapSelectorWheel(true);
                    numberPicker3.setDescendantFocusability(393216);
                    numberPicker3.setOnValueChangedListener(new PickerValueListener(2, durationDialog));
                }
                return;
            case 2:
                int i6 = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                SilenceDurationDialog silenceDialog = new SilenceDurationDialog();
                // Ten seconds is the default, replaced at once by the stored no-sound stop
                // duration, which is in milliseconds.
                silenceDialog.durationMillis = 10000L;
                long timeoutMillis = recordConfigActivity.getRecordConfig().getNoSoundStopDuration();
                // RecordConfigAction code 1 becomes the dialog's callback to the activity.
                silenceDialog.callback = new RecordConfigAction(recordConfigActivity, 1);
                silenceDialog.durationMillis = timeoutMillis;
                View inflate2 = DialogUtils.inflater(recordConfigActivity).inflate(LayoutResIds.dialog_set_no_sound_stop_duration, null);
                Builder builder2 = DialogUtils.builder(recordConfigActivity);
                builder2.setView(inflate2);
                AlertDialog create2 = builder2.create();
                silenceDialog.dialog = create2;
                if (create2 == null) {
                    NullChecks.throwUninitialized("alertDialog");
                    throw null;
                }
                // Same show condition and bottom, full-width styling as the duration dialog above.
                if (DialogUtils.isShowable(create2)) {
                    AlertDialog alertDialogHandle3 = (AlertDialog) silenceDialog.dialog;
                    if (alertDialogHandle3 == null) {
                        NullChecks.throwUninitialized("alertDialog");
                        throw null;
                    }
                    Window window2 = alertDialogHandle3.getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawableResource(android.R.color.transparent);
                        WindowManager.LayoutParams attributes2 = window2.getAttributes();
                        attributes2.width = -1;
                        attributes2.gravity = 80;
                        attributes2.windowAnimations = StyleIds.MyDialogAnimation;
                        window2.setAttributes(attributes2);
                    }
                    AlertDialog alertDialogHandle4 = (AlertDialog) silenceDialog.dialog;
                    if (alertDialogHandle4 == null) {
                        NullChecks.throwUninitialized("alertDialog");
                        throw null;
                    }
                    alertDialogHandle4.setCanceledOnTouchOutside(true);
                    NullChecks.checkNotNull(inflate2);
                    ((TextView) inflate2.findViewById(ViewIds.confirmTV)).setOnClickListener(new SilenceDialogClickListener(silenceDialog, 0));
                    ((TextView) inflate2.findViewById(ViewIds.cancelTV)).setOnClickListener(new SilenceDialogClickListener(silenceDialog, 1));
                    ArrayList arrayList4 = new ArrayList();
                    // Labels 1 to 100 match the picker's 1..100 range, counted in whole seconds.
                    for (int i7 = 1; i7 < 101; i7++) {
                        arrayList4.add(String.valueOf(i7));
                    }
                    NumberPicker numberPicker4 = (NumberPicker) inflate2.findViewById(ViewIds.secondNumberPicker);
                    numberPicker4.setDisplayedValues((String[]) arrayList4.toArray(new String[0]));
                    numberPicker4.setMinValue(1);
                    numberPicker4.setMaxValue(100);
                    // Integer division turns milliseconds into whole seconds; e.g. 15000 and 15999
                    // both show 15.
                    numberPicker4.setValue((int) (silenceDialog.durationMillis / 1000));
                    numberPicker4.setWrapSelectorWheel(true);
                    numberPicker4.setDescendantFocusability(393216);
                    // Code 3 points picker changes at the silence dialog instead of the duration
                    // dialog.
                    numberPicker4.setOnValueChangedListener(new PickerValueListener(3, silenceDialog));
                }
                return;
            case 3:
                int i8 = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                // Refreshes permission status before asking the wizard whether every step is done.
                recordConfigActivity.refreshPermissionStatus();
                TranscribePermissionWizard wizard = recordConfigActivity.permissionWizard;
                if (wizard != null) {
                    // With every step done, the activity leaves the waiting state and starts
                    // recording at once.
                    if (wizard.isComplete()) {
                        recordConfigActivity.setWaitingForPermission(false);
                        recordConfigActivity.startRecording();
                        return;
                    }
                    TranscribePermissionWizard wizard2 = recordConfigActivity.permissionWizard;
                    if (wizard2 != null) {
                        // A wizard still awaiting a resume from an earlier run is reset before it
                        // is started again.
                        if (wizard2.awaitingResume) {
                            wizard2.reset();
                        }
                        RecordConfigBinding binding = recordConfigActivity.binding;
                        if (binding != null) {
                            // Posting to the root view runs RecordConfigRunnable code 0 on the UI
                            // thread after this click returns, so it runs after the waiting flag
                            // is set and the wizard is started below.
                            RecordConfigRunnable runnable = new RecordConfigRunnable(recordConfigActivity, 0);
                            binding.root.post(runnable);
                            // The waiting flag is set before the wizard starts, so it is already
                            // true when WizardStepCallback code 2 first runs.
                            recordConfigActivity.setWaitingForPermission(true);
                            TranscribePermissionWizard wizard3 = recordConfigActivity.permissionWizard;
                            if (wizard3 != null) {
                                wizard3.start(new WizardStepCallback(recordConfigActivity, 2));
                                return;
                            } else {
                                // Each missing field, permissionWizard or binding, ends the click
                                // with throwUninitialized naming that field.
                                NullChecks.throwUninitialized("permissionWizard");
                                throw null;
                            }
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    NullChecks.throwUninitialized("permissionWizard");
                    throw null;
                }
                NullChecks.throwUninitialized("permissionWizard");
                throw null;
            case 4:
                int i9 = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                // When MmkvStore.isSelectToSpeakEnabled returns true, the system accessibility
                // settings open directly; otherwise MmkvStore's accessibility dialog is shown with
                // three null arguments.
                if (MmkvStore.isSelectToSpeakEnabled(recordConfigActivity)) {
                    MmkvStore.openAccessibilitySettings(recordConfigActivity);
                    return;
                }
                MmkvStore.showAccessibilityDialog(recordConfigActivity, null, null, null);
                return;
            case 5:
                RecordConfigBinding binding2 = recordConfigActivity.binding;
                if (binding2 != null) {
                    View chooseSourceTV = binding2.chooseSourceTV;
                    NullChecks.checkExpression(chooseSourceTV, "chooseSourceTV");
                    // Close a popup that is still open before showing a new one
                    PopupWindow previousPopup = recordConfigActivity.getPopupWindow();
                    if (previousPopup != null) {
                        // A RuntimeException from isShowing or dismiss is logged and ignored, so
                        // the new popup still opens.
                        try {
                            if (previousPopup.isShowing()) {
                                previousPopup.dismiss();
                            }
                        } catch (RuntimeException e) {
                            ErrorLog.log("DialogThemes.safeDismissPopup failed: ", e.getClass().getSimpleName(), ": ", e.getMessage());
                        }
                    }
                    // Two options with ids 0 and 1, labelled with the system-recording and
                    // microphone strings.
                    CharPair[] options = new CharPair[2];
                    options[0] = new CharPair(0, Integer.valueOf(StringIds.str_record_system));
                    options[1] = new CharPair(1, Integer.valueOf(StringIds.str_record_mic));
                    List asList = ListUtils3.asList(options);
                    View inflate3 = recordConfigActivity.getLayoutInflater().inflate(LayoutResIds.popup_record_source, null, false);
                    RecyclerView recyclerView = (RecyclerView) inflate3.findViewById(ViewIds.recordSourceOptionRv);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recordConfigActivity));
                    // The adapter receives the options, the current source type, two text colours
                    // and a width of 172 dp in pixels; e.g. density 3.0 gives 516 px, and the cast
                    // drops any fraction.
                    int recordSourceType = recordConfigActivity.getRecordConfig().getRecordSourceType();
                    int color = ContextServices.getColor(recordConfigActivity, ColorResources.color_333333);
                    int color2 = ContextServices.getColor(recordConfigActivity, ColorResources.color_666666);
                    int dpToPx = (int) (172 * recordConfigActivity.getResources().getDisplayMetrics().density);
                    recyclerView.setAdapter(new RecordSourceAdapter(asList, recordConfigActivity, dpToPx, recordSourceType, color, color2));
                    // -2 is WRAP_CONTENT on both sides; a focusable popup with a transparent
                    // background and outside touches enabled closes when the user taps outside it.
                    PopupWindow popupWindow = new PopupWindow(inflate3, -2, -2, true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setElevation(recordConfigActivity.getResources().getDisplayMetrics().density * 3.0F);
                    popupWindow.setOnDismissListener(new PopupDismissListener(recordConfigActivity, popupWindow, 1));
                    // Measuring with UNSPECIFIED specs (mode 0) gives the popup's natural width
                    // before it is shown, which the offset below needs.
                    inflate3.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                    // The x offset right-aligns popup and anchor, so a 300 px anchor and a 200 px
                    // popup give 100 px; the y gap is 4 dp, e.g. 10 px at density 2.5.
                    popupWindow.showAsDropDown(chooseSourceTV, chooseSourceTV.getWidth() - inflate3.getMeasuredWidth(), (int) (4 * recordConfigActivity.getResources().getDisplayMetrics().density));
                    // Kept on the activity so the next click can dismiss it first.
                    recordConfigActivity.setPopupWindow(popupWindow);
                    return;
                }
                NullChecks.throwUninitialized("binding");
                throw null;
            case 6:
                int i10 = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                ArrayList overlayPermissions = OverlayPermissionUtil.overlayPermissions;
                // If overlay permission is already held, PermissionResults.handleGranted runs now;
                // otherwise the request dialog gets RecordConfigAction code 2 as its last
                // argument.
                if (OverlayPermissionUtil.hasOverlayPermission(recordConfigActivity)) {
                    PermissionResults.handleGranted(recordConfigActivity);
                    return;
                } else {
                    OverlayPermissionUtil.showOverlayPermissionDialog(recordConfigActivity, null, null, new RecordConfigAction(recordConfigActivity, 2));
                    return;
                }
            case 7:
                int i11 = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                ArrayList audioPermissions = RecordAudioPermission.permissions;
                // Same pattern for audio permission, with RecordConfigAction code 3 passed to the
                // request.
                if (RecordAudioPermission.hasPermission(recordConfigActivity)) {
                    PermissionResults.handleGranted(recordConfigActivity);
                    return;
                } else {
                    RecordAudioPermission.requestPermission(recordConfigActivity, null, null, new RecordConfigAction(recordConfigActivity, 3));
                    return;
                }
            default:
                // Same flow as case 0, but for a different help page.
                int i12 = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                int str_user_help2 = StringIds.str_user_help;
                CxwkApplication application2 = CxwkApplication.instance;
                String string2 = ErrorLog.getString(str_user_help2, "getString(...)");
                NullChecks.checkParameter(recordConfigActivity, "context");
                Intent intent2 = new Intent(recordConfigActivity, WebViewActivity.class);
                intent2.putExtra("KEY_TITLE", string2);
                intent2.putExtra("KEY_URL", "https://www.app.example/help/recordsource");
                intent2.putExtra("SHOW_COPY_TYPE", false);
                recordConfigActivity.startActivity(intent2);
                return;
        }
    }
}
