/*
 * Holds one receiver object and a case number, and its invoke method runs one of about two dozen
 * unrelated callbacks depending on that number. Each case casts the argument and the stored target
 * to the types it expects, then reacts. Cases cover permission and confirm results that launch
 * screens, network results that update views or show errors, view-holder factories, progress
 * mapping, and a playback-start detector that keeps its state on the target. A ClassCastException
 * follows if the argument or target type does not match the case. Except the string renderers and
 * view-holder factories, each case returns Unit.INSTANCE.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;

import com.ab.main.base.view.MyTextView;
import com.ab.main.ui.module.audio.activity.AudioHzSetActivity;
import com.ab.main.ui.module.audio.activity.AudioHzSetPreActivity;
import com.ab.main.ui.module.audio.activity.ChooseDubActivity;
import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;
import com.ab.main.ui.module.export.web.activity.HtmlContentExportActivity;
import com.ab.main.ui.module.export.web.activity.InputUrlActivity;
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity;
import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.frameset.pwdlogin.PasswordLoginActivity;
import com.ab.main.ui.module.record.RecordConfigActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateSendActivity;
import com.ab.main.ui.module.set.activity.ExportDataManageActivity;
import com.ab.main.ui.module.set.activity.SelfInfoDataActivity;
import com.ab.main.ui.module.set.activity.SetLoginPasswordActivity;
import com.ab.main.ui.module.set.opertaion.CloseAccountUtil;
import com.ab.main.ui.module.web.WebViewActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

// Shared callback whose behaviour is chosen by caseIndex; target is the captured receiver.
public final class AdapterCallback implements Action2, ProgressListener {
    /**
     * Chooses the branch in invoke; values above 23 fall to the default back-press branch.
     */
    public final int caseIndex;
    /**
     * Receiver the chosen branch casts and acts on, such as an activity, a fragment, a holder or
     * the collection being printed.
     */
    public final Object target;

    public AdapterCallback(final int caseIndex, final Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // Passed only by the two login-error branches, cases 15 and 19.
        ErrorMode errorMode = ErrorMode.INTERACTIVE;
        // Returned by every branch except those that build a string or a view holder.
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            // Renders one element for a collection's toString; ReadOnlyCollection2 passes itself
            // as target, so a collection that holds itself prints "(this Collection)" instead of
            // recursing forever.
            case 0: {
                final Object self = target;
                return arg == self ? "(this Collection)" : String.valueOf(arg);
            }
            // Renders one map entry as "key=value", putting "(this Map)" in place of a key or
            // value that is the map itself, which stops endless recursion.
            case 1: {
                final Object self = target;
                final Map.Entry entry = (Map.Entry) arg;
                Intrinsics.checkNotNullParameter(entry, "it");
                final StringBuilder builder = new StringBuilder();
                final Object key = entry.getKey();
                final StringBuilder keyPart = builder.append(key == self ? "(this Map)" : String.valueOf(key)).append('=');
                final Object value = entry.getValue();
                final StringBuilder result = keyPart.append(value == self ? "(this Map)" : String.valueOf(value));
                return result.toString();
            }
            // Permission result: when granted, opens the file selector for one file with request
            // code 10001 through the activity's launcher; when denied, nothing is opened.
            case 2: {
                final boolean granted = (Boolean) arg;
                final AudioHzSetActivity audioHzSetActivity = (AudioHzSetActivity) target;
                if (granted) {
                    final ActivityResultLauncher launcher = audioHzSetActivity.pickAudioLauncher;
                    // The launcher must be set before this runs; if it is still null an
                    // uninitialized-property exception is thrown.
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                        throw null;
                    }
                    final Intent intent2 = new Intent(audioHzSetActivity, (Class<?>) FileSelectorActivity.class);
                    intent2.putExtra("REQUEST_CODE", 10001);
                    intent2.putExtra("MULTIPLE", false);
                    launcher.launch(intent2);
                } else {
                    final int ignored = AudioHzSetActivity.ZERO_INDEX;
                }
                return unit;
            }
            // Same as case 2 but for the pre-set screen, which has its own launcher field.
            case 3: {
                final boolean granted = (Boolean) arg;
                final AudioHzSetPreActivity preActivity = (AudioHzSetPreActivity) target;
                if (granted) {
                    final ActivityResultLauncher launcher = preActivity.pickAudioLauncher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                        throw null;
                    }
                    final Intent intent3 = new Intent(preActivity, (Class<?>) FileSelectorActivity.class);
                    intent3.putExtra("REQUEST_CODE", 10001);
                    intent3.putExtra("MULTIPLE", false);
                    launcher.launch(intent3);
                } else {
                    final int ignored = AudioHzSetPreActivity.ZERO_INDEX;
                }
                return unit;
            }
            // Confirm result from an activity: on true, clears the pending-login flag and opens
            // the login screen asking it to finish with a result; on false, nothing happens.
            case 4: {
                final boolean confirmed = (Boolean) arg;
                final BaseActivity baseActivity = (BaseActivity) target;
                if (confirmed) {
                    baseActivity.loginPending = false;
                    final Intent intent = new Intent(baseActivity, (Class<?>) LoginActivity.class);
                    intent.putExtra("finish_with_result", true);
                    baseActivity.loginLauncher.launch(intent);
                }
                return unit;
            }
            // Fragment version of case 4; requireContext means the fragment must be attached when
            // this runs.
            case 5: {
                final boolean confirmed = (Boolean) arg;
                final BaseLoginFragment baseLoginFragment = (BaseLoginFragment) target;
                if (confirmed) {
                    baseLoginFragment.awaitingResult = false;
                    final Context context = baseLoginFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    final Intent intent = new Intent(context, (Class<?>) LoginActivity.class);
                    intent.putExtra("finish_with_result", true);
                    baseLoginFragment.loginLauncher.launch(intent);
                }
                return unit;
            }
            // Receives a chosen string and passes it to startPreview.
            case 6: {
                final String input = (String) arg;
                final int ignored = ChooseDubActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(input, "it");
                final ChooseDubActivity chooseDubActivity = (ChooseDubActivity) target;
                chooseDubActivity.startPreview(input);
                // startPreview always runs. refreshTabs follows only when currentIndex is zero or more.
                if (chooseDubActivity.currentIndex >= 0) {
                    chooseDubActivity.refreshTabs();
                }
                return unit;
            }
            // Account result: on success with data, stores the WeChat id and bind info on the
            // holder and shows both in its two text views; success with null data changes nothing.
            case 7: {
                final BuyHistoryPage result = (BuyHistoryPage) arg;
                Intrinsics.checkNotNullParameter(result, "resultVo");
                if (result.success) {
                    if (result.data == null) {
                        return unit;
                    }
                    final String wechatId = ((AccountInfo) result.data).getWechatId();
                    final TextHolder textHolder = (TextHolder) target;
                    textHolder.wechatId = wechatId;
                    textHolder.bindInfo = ((AccountInfo) result.data).getBindInfo();
                    final MainBinding binding = (MainBinding) textHolder.binding;
                    ((MyTextView) binding.wechatIdText).setText((String) textHolder.wechatId);
                    ((MyTextView) binding.bindInfoText).setText((String) textHolder.bindInfo);
                } else {
                    // Failure results go to the shared network handler instead of the views.
                    NetworkFlag.handle(result);
                }
                return unit;
            }
            // Reloads the export list only for click events whose type is -1; any other type is
            // ignored.
            case 8: {
                final ClickEvent event = (ClickEvent) arg;
                final int ignored = CloudExportWechatActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(event, "it");
                if (event.type != -1) {
                    return unit;
                }
                final CloudExportWechatActivity exportActivity = (CloudExportWechatActivity) target;
                exportActivity.loadExportList(true);
                return unit;
            }
            // Finishes the receiving migration screen only when the argument is true.
            case 9: {
                final boolean done = (Boolean) arg;
                final int ignored = DeviceMigrateReceiveActivity.INITIAL_VALUE;
                if (!done) {
                    return unit;
                }
                final DeviceMigrateReceiveActivity receiveActivity = (DeviceMigrateReceiveActivity) target;
                receiveActivity.finish();
                return unit;
            }
            // Finishes the sending migration screen only when the argument is true.
            case 10: {
                final boolean done = (Boolean) arg;
                final int ignored = DeviceMigrateSendActivity.INITIAL_VALUE;
                if (!done) {
                    return unit;
                }
                final DeviceMigrateSendActivity sendActivity = (DeviceMigrateSendActivity) target;
                sendActivity.finish();
                return unit;
            }
            // On confirm, attaches the pay helper to the screen, then starts its coroutine on the
            // IO dispatcher in the screen's lifecycle scope, so the work is tied to that
            // lifecycle.
            case 11: {
                final boolean confirmed = (Boolean) arg;
                final int ignored = ExportDataManageActivity.STABILITY;
                if (confirmed) {
                    final HashMap registry = PayHelper.registry;
                    final ExportDataManageActivity manageActivity = (ExportDataManageActivity) target;
                    PayHelper.attach(manageActivity, null);
                    CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(manageActivity), Dispatchers3.IO, 0,
                            new ExportDataManageCoroutine(manageActivity, null), 2);
                }
                return unit;
            }
            // Unpacks success, data, message and code from the result and forwards them unchanged
            // to the target listener's onResult.
            case 12: {
                final BuyHistoryPage result = (BuyHistoryPage) arg;
                Intrinsics.checkNotNullParameter(result, "result");
                final Boolean success = result.success;
                final Object data = result.data;
                final String message = result.message;
                final Integer code = result.code;
                final ProgressListener listener = (ProgressListener) target;
                listener.onResult(success, data, message, code);
                return unit;
            }
            // View-holder factory: inflates the web-media item into the parent without attaching
            // it and wires the holder to a callback with case 27 on the same activity.
            case 13: {
                final ViewGroup parent = (ViewGroup) arg;
                final HtmlContentExportActivity exportActivity = (HtmlContentExportActivity) target;
                final View inflate = LayoutInflater.from((Context) exportActivity.hostActivity).inflate(LayoutResIds.item_web_media, parent, false);
                final HtmlContentExportActivity host = exportActivity.hostActivity;
                final ActionCallback2 callback = new ActionCallback2(27, exportActivity);
                return new MediaViewHolder(host, inflate, (Action2) callback);
            }
            // On confirm, opens the recording setup screen with entry type 0.
            case 14: {
                final boolean confirmed = (Boolean) arg;
                final int ignored = InputUrlActivity.STABILITY;
                if (confirmed) {
                    final InputUrlActivity inputUrlActivity = (InputUrlActivity) target;
                    final Intent intent = new Intent((Context) inputUrlActivity, (Class<?>) RecordConfigActivity.class);
                    intent.putExtra("transcribe_entry_type", 0);
                    ((Context) inputUrlActivity).startActivity(intent);
                }
                return unit;
            }
            // Login result: releases the pay helper first, then stops if the activity is finishing
            // or the event yields null.
            case 15: {
                final Event7 event = (Event7) arg;
                final int ignored = LoginActivity.ZERO_INT;
                final HashMap registry = PayHelper.registry;
                final LoginActivity loginActivity = (LoginActivity) target;
                PayHelper.release(loginActivity);
                if (loginActivity.isFinishing()) {
                    return unit;
                }
                final BuyHistoryPage request = (BuyHistoryPage) event.get();
                if (request == null) {
                    return unit;
                }
                // Success shows the result dialog. Failure clears the pending login and cached
                // auth state, and shows the error only while no external app launch is in
                // progress.
                if (request.success) {
                    loginActivity.showResultDialog();
                } else {
                    loginActivity.pendingLogin = null;
                    WechatAuthBase.clearPendingAuthCache();
                    if (!loginActivity.launchingExternal) {
                        LoginResultHelper.showLoginError(loginActivity, request, errorMode);
                    }
                }
                return unit;
            }
            // Adds the first item to the sink, and only for a successful result with a non-null,
            // non-empty item list; other results are dropped.
            case 16: {
                final BuyHistoryPage result = (BuyHistoryPage) arg;
                if (result.success && result.items != null && !result.items.isEmpty()) {
                    final Object first = result.items.get(0);
                    Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                    final CompositeSource source = (CompositeSource) target;
                    ((ItemSink) source).add(first);
                }
                return unit;
            }
            // Passes the flag to a background task rather than updating on the calling thread.
            case 17: {
                final boolean enabled = (Boolean) arg;
                final FlagUpdater updater = (FlagUpdater) target;
                BackgroundExecutor.execute(new ToggleTask(updater, enabled));
                return unit;
            }
            // Playback-start detector fed a level per tick; it does nothing until the watcher is
            // active and stops changing state once started is set.
            case 18: {
                final short level = ((Short) arg).shortValue();
                final PlaybackWatcher watcher = (PlaybackWatcher) target;
                if (!watcher.active) {
                    return unit;
                }
                final long now = SystemClock.elapsedRealtime();
                // Levels of 8 or less count as quiet; before start a quiet tick resets firstTick,
                // so the loud run must be unbroken to count.
                if (level <= 8) {
                    if (!watcher.started) {
                        watcher.firstTick = 0L;
                    }
                } else {
                    // Loud tick: lastTick always moves to now, and firstTick marks the start of
                    // the current loud run.
                    watcher.lastTick = now;
                    if (!watcher.started) {
                        if (watcher.firstTick == 0L) {
                            watcher.firstTick = now;
                        }
                        final long elapsed = now - watcher.firstTick;
                        // Example: firstTick 1000, now 1130 gives elapsed 130, past the 120 ms
                        // threshold; with no check the start is accepted at once.
                        if (elapsed >= 120L) {
                            boolean mediaActive = true;
                            if (watcher.check != null) {
                                mediaActive = (Boolean) watcher.check.check();
                                // Without active media, wait longer before treating playback as started
                                if (!mediaActive && elapsed < 1500L) {
                                    return unit;
                                }
                            }
                            watcher.started = true;
                            // The start time is the beginning of the loud run, not the tick that
                            // confirmed it.
                            watcher.startedAt = watcher.firstTick;
                            final String modeName = watcher.mode.name();
                            final long startedAt = watcher.startedAt;
                            // Offset of the real start from the watcher's origin, in ms, written
                            // to the log with the mode, ocr value and media flag.
                            final long offset = startedAt - watcher.origin;
                            final StringBuilder builder = StringBuilders.of("==>>OcrPlaybackDurationWatcher \u771f\u5b9e\u5f00\u64ad mode=", modeName, " ocr=");
                            final StringBuilder ocrPart = builder.append(watcher.ocr).append("s start+");
                            final StringBuilder offsetPart = ocrPart.append(offset).append("ms mediaActive=");
                            Logger3.log(offsetPart.append(mediaActive).toString());
                        }
                    }
                }
                return unit;
            }
            // Password-login result, following the same release, finishing and null checks as case
            // 15.
            case 19: {
                final Event7 event = (Event7) arg;
                final int ignored = PasswordLoginActivity.INITIAL_VALUE;
                final HashMap registry = PayHelper.registry;
                final PasswordLoginActivity passwordLoginActivity = (PasswordLoginActivity) target;
                PayHelper.release(passwordLoginActivity);
                if (passwordLoginActivity.isFinishing()) {
                    return unit;
                }
                final BuyHistoryPage request = (BuyHistoryPage) event.get();
                if (request == null) {
                    return unit;
                }
                // On success the login flow completes, and the activity finishes with a result
                // only if its intent asked for that; on failure the error is shown.
                if (request.success) {
                    final Set loginActivityNames = LoginFlow.loginActivityNames;
                    final boolean finishWithResult = passwordLoginActivity.getIntent().getBooleanExtra("finish_with_result", false);
                    LoginFlow.completeLogin((Activity) passwordLoginActivity, finishWithResult);
                } else {
                    LoginResultHelper.showLoginError((Context) passwordLoginActivity, request, errorMode);
                }
                return unit;
            }
            // View-holder factory for the folder-choice list: inflates the item without attaching
            // it and caches its layout, title and check views on the holder.
            case 20: {
                final ViewGroup parent = (ViewGroup) arg;
                Intrinsics.checkNotNullParameter(parent, "it");
                final View itemView = ((TabPopupController) target).activity.getLayoutInflater().inflate(LayoutResIds.item_choose_file_dir, parent, false);
                Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
                final ChooseFileHolder holder = new ChooseFileHolder(itemView);
                holder.itemLayout = holder.findView(ViewIds.itemLL);
                holder.titleView = (TextView) holder.findView(ViewIds.titleTv);
                holder.chooseView = (ImageView) holder.findView(ViewIds.chooseIv);
                return holder;
            }
            case 21: {
                final boolean granted = (Boolean) arg;
                final int ignored = SelfInfoDataActivity.STABILITY;
                // Unless the delete-info dialog was confirmed, the account is left open.
                if (!granted) {
                    return unit;
                }
                // Account closing runs through CloseAccountUtil with this activity as its host.
                final SelfInfoDataActivity selfInfoActivity = (SelfInfoDataActivity) target;
                final CloseAccountUtil closeAccountUtil = new CloseAccountUtil((Activity) selfInfoActivity);
                closeAccountUtil.closeAccount();
                return unit;
            }
            // Set-password result: the pay helper is released before either outcome.
            case 22: {
                final BuyHistoryPage result = (BuyHistoryPage) arg;
                final int ignored = SetLoginPasswordActivity.mode;
                Intrinsics.checkNotNullParameter(result, "result");
                final HashMap registry = PayHelper.registry;
                final SetLoginPasswordActivity passwordActivity = (SetLoginPasswordActivity) target;
                PayHelper.release(passwordActivity);
                // Success shows a toast and closes the screen.
                if (result.success) {
                    Logger3.toast(StringIds.str_set_credential_success, false);
                    passwordActivity.finish();
                } else {
                    // Failure shows the server message, or the generic tip string when the message
                    // is null, in a dialog without a cancel button.
                    String message2 = result.message;
                    if (message2 == null) {
                        message2 = passwordActivity.getString(StringIds.str_tip);
                        Intrinsics.checkNotNullExpressionValue(message2, "getString(...)");
                    }
                    final String dialogMessage = message2;
                    final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder();
                    dialogBuilder.setShowCancel(false);
                    AudioClipper.showCommonDialog((Context) passwordActivity, dialogMessage, dialogBuilder, new ResultMapper(7));
                }
                return unit;
            }
            // Maps a 0 to 100 percent value into the last fifth of overall progress with integer
            // math: 0 gives 80, 50 gives 90, 100 gives 100, and 3 gives 80 because 60/100 rounds
            // down to 0.
            case 23: {
                final int value = ((Integer) arg).intValue();
                final DownloadHandle handle = (DownloadHandle) target;
                BackgroundExecutor.execute(new ProgressTask(0, 80 + (20 * value / 100), handle));
                return unit;
            }
            // Back-press callback: the web screen gets the first chance to handle back, for
            // example by going back in its own history; if handleBack returns false the activity
            // finishes.
            default: {
                final Task5 callback = (Task5) arg;
                final int ignored = WebViewActivity.DEFAULT_OPER_TYPE;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                final WebViewActivity webViewActivity = (WebViewActivity) target;
                if (!webViewActivity.handleBack()) {
                    webViewActivity.finish();
                }
                return unit;
            }
        }
    }
}
