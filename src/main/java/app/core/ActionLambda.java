/*
 * Runs one of eighteen small jobs, picked by an int label, on two untyped payloads fixed at
 * construction. Each call to invokeSuspend casts the payloads to the types that its branch expects
 * and then acts on them. The jobs include an audio-join preflight check, playback stop, a payment
 * result hand-off, handling of failed server responses, OCR screenshot capture and scan download
 * UI updates. The payment branch (label 5) builds a label-6 instance and queues it, so those two
 * labels work as a pair. Several branches read or change static holders such as UserSession,
 * LoginGate, ActivityStack and PreviewModeHolder, so their effects reach outside the activity they
 * were given.
 */
package app.core;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.ab.main.ui.module.account.activity.BugVipActivity;
import com.ab.main.ui.module.account.activity.InviteIncomeActivity;
import com.ab.main.ui.module.audio.activity.AudioHzSetActivity;
import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity;
import com.ab.main.ui.module.set.activity.ExportDataManageActivity;
import com.alipay.sdk.app.PayTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.core.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Runs one of several small callbacks, selected by {@link #label}. */
public final class ActionLambda implements CancelSignal {
    /**
     * Selects the branch in invokeSuspend. Values 0 to 17 each have their own case, and any other
     * value, negative ones included, runs the default branch that applies a download result to
     * ScanViews.
     */
    public final int label;
    /**
     * First payload. Its type depends on label, for example a path list for label 1 and an
     * activity for labels 5 to 8. It is cast without a check, so a payload that does not match its
     * label throws ClassCastException only when invokeSuspend runs.
     */
    public final Object s;
    /**
     * Second payload, cast per label in the same way as s. For example it is the output path for
     * label 1, the PayResult for label 6 and the response callback for label 12.
     */
    public final Object target;

    /**
     * The arguments come in the order first payload, label, second payload. For example, the
     * payment branch calls new ActionLambda(vipActivity, 6, payResult) to get s = activity, label
     * = 6 and target = PayResult.
     */
    public ActionLambda(Object obj, int i, Object obj2) {
        this.label = i;
        this.s = obj;
        this.target = obj2;
    }

    @Override
    public final Object invokeSuspend() {
        // Every branch except the audio-join check (label 1) returns Unit.INSTANCE. Label 1 returns either
        // a PreflightError carrying a user-facing message or PreflightOk.INSTANCE.
        switch (this.label) {
            // Releases s before signalling target. If release throws, target is not signalled.
            case 0:
                ((Releasable) this.s).release();
                ((CancelSignal) this.target).invokeSuspend();
                return Unit.INSTANCE;
            case 1:
                // Label 1 is a pre-flight check before joining audio files. s is the input path
                // list and target is the output path. Checks run cheapest first and stop at the
                // first PreflightError.
                List<String> audioFiles = (List) this.s;
                // Keeps only entries that are non-empty and that ErrorLog.isAudio accepts, and
                // drops the rest silently. The size check therefore counts usable files only:
                // three inputs where one is empty and one is not audio leave 1, which returns the
                // join tip error.
                List<String> visiblePaths = new ArrayList<>();
                for (Object obj : audioFiles) {
                    String str2 = (String) obj;
                    if (!StringUtils.isEmpty(str2) && ErrorLog.isAudio(str2)) {
                        visiblePaths.add(str2);
                    }
                }
                if (visiblePaths.size() < 2) {
                    String joinTip = ResourceStrings.get(StringIds.str_error_join_tip, "getString(...)");
                    return new PreflightError(joinTip);
                }
                // Holds directory plus name for each accepted file. It is used only in the
                // estimate log line below.
                List<String> displayPaths = new ArrayList<>(visiblePaths.size());
                double dTotalDurationSeconds = 0.0d;
                // Works as a 0/1 flag. It becomes 1 once any file needed its duration estimated,
                // and that turns on the log line after the loop.
                int estimatedFallbackUsed = 0;
                long estimatedBytes = 0;
                for (String audioFile : visiblePaths) {
                    // The first file that fails to probe, fails to split into a name, or ends with
                    // no positive duration stops the whole check with the same unreadable message.
                    // Files after it are not examined.
                    AudioFileInfo fileInfo = AudioProbe.probe(audioFile);
                    if (fileInfo == null) {
                        String unreadable = ResourceStrings.get(StringIds.str_audio_edit_export_blocked_unreadable, "getString(...)");
                        return new PreflightError(unreadable);
                    }
                    FileNameParts parts = FileNameSplitter.split(audioFile);
                    if (parts == null) {
                        String unreadable = ResourceStrings.get(StringIds.str_audio_edit_export_blocked_unreadable, "getString(...)");
                        return new PreflightError(unreadable);
                    }
                    double audioDurationSeconds = fileInfo.durationSeconds;
                    // The negated comparison sends NaN as well as zero or negative durations to
                    // the size-based estimate.
                    if (!(audioDurationSeconds > 0.0d)) {
                        // No usable duration: estimate it from file size and bitrate
                        long fileSize = ErrorLog.getFileSize(audioFile);
                        if (fileSize <= 0) {
                            audioDurationSeconds = 0.0d;
                        } else {
                            // The estimate is duration = bytes * 8 / bitrate, with 64000 used when
                            // the probe reports no bitrate. Example: 480000 bytes with bitrate 0
                            // gives 480000 * 8 / 64000 = 60 seconds.
                            audioDurationSeconds = (((double) fileSize) * 8.0d) / ((double) (fileInfo.bitrate > 0 ? fileInfo.bitrate : 64000L));
                        }
                        estimatedFallbackUsed = 1;
                    }
                    // A missing or zero-size file still gives 0 after the estimate, so this check
                    // rejects it.
                    if (audioDurationSeconds <= 0.0d) {
                        String unreadable = ResourceStrings.get(StringIds.str_audio_edit_export_blocked_unreadable, "getString(...)");
                        return new PreflightError(unreadable);
                    }
                    displayPaths.add(parts.dir + "/" + parts.name);
                    dTotalDurationSeconds += audioDurationSeconds;
                    // Channels and sample rate serve only as input to resolveSource. The
                    // bytes-per-frame factor (channels * bitDepth) / 8 uses integer division
                    // before it is multiplied, so 1 channel at 4 bits gives 0 and adds nothing.
                    int channels = fileInfo.channels;
                    int sampleRate = fileInfo.sampleRate;
                    // The estimate uses the format after resolution, not the file's own sample
                    // rate and channels.
                    TargetFormat targetParams = AudioFormatResolver.resolveSource(new TargetFormat(sampleRate, channels));
                    // Adds the decoded PCM bytes, duration * sampleRate * channels * bitDepth / 8,
                    // per file. Example: 60 s at 44100 Hz with 2 channels at bitDepth 16 adds
                    // 60 * 44100 * 2 * 2 = 10584000. Any non-positive factor contributes 0 instead
                    // of a negative number.
                    estimatedBytes += (audioDurationSeconds <= 0.0d || targetParams.channels <= 0 || targetParams.bitDepth <= 0) ? 0L : MathUtils.max((long) (audioDurationSeconds * ((double) targetParams.sampleRate) * ((targetParams.channels * targetParams.bitDepth) / 8)), 0L);
                }
                String str = (String) this.target;
                // The log records the estimate only. The estimated durations still count toward
                // the limits checked next.
                if (estimatedFallbackUsed != 0) {
                    String str3 = AudioFileUtils.getExtensionIncludeDot(str);
                    String strLowerCase = str3.toLowerCase(Locale.ROOT);
                    Logger3.info("AudioEditExportGuard: 时长为 0 改估算 segments=" + visiblePaths.size() + " targetExt=" + strLowerCase + " rates=" + ListUtils2.join(displayPaths, ",", null, null, null, 62) + " inputSum=" + dTotalDurationSeconds);
                }
                // 10800 seconds is 3 hours of summed input, with estimated durations included.
                if (dTotalDurationSeconds > 10800.0d) {
                    String tooLong = ResourceStrings.get(StringIds.str_audio_edit_export_blocked_too_long, "getString(...)");
                    return new PreflightError(tooLong);
                }
                // 838860800 equals 800 * 1024 * 1024 bytes of estimated decoded PCM across all
                // files.
                if (estimatedBytes > 838860800L) {
                    String pcmTooLarge = ResourceStrings.get(StringIds.str_audio_edit_export_blocked_pcm_too_large, "getString(...)");
                    return new PreflightError(pcmTooLarge);
                }
                FileExtension extension = FileExtension.forExtension(str);
                List audioFilesToJoin = visiblePaths;
                long tempBytes;
                // StreamCopyGate.isAllowed picks between two models of peak temporary disk use:
                // stream copy here, decode in the else branch.
                if (StreamCopyGate.isAllowed(extension, audioFilesToJoin)) {
                    // Stream copy: peak temp usage is the largest input file
                    Iterator<String> it = visiblePaths.iterator();
                    // At least two paths passed the earlier count check, so this exception cannot
                    // be reached from here.
                    if (!it.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    long largestFile = ErrorLog.getFileSize(it.next());
                    while (it.hasNext()) {
                        long size = ErrorLog.getFileSize(it.next());
                        if (largestFile < size) {
                            largestFile = size;
                        }
                    }
                    // Takes the larger of the biggest input file and the average PCM size per
                    // file. Example: two files with estimatedBytes 20000000 and the largest file
                    // at 3000000 give max(3000000, 10000000) = 10000000.
                    tempBytes = MathUtils.max(largestFile, estimatedBytes / visiblePaths.size());
                } else {
                    // Decoding assumes twice the whole PCM estimate. For example, 20000000
                    // estimated bytes give 40000000.
                    tempBytes = 2 * estimatedBytes;
                }
                // Adds a 2.5 times margin with a floor of estimatedBytes. Example: tempBytes
                // 10000000 gives max(25000000, 20000000) = 25000000, and tempBytes 40000000 gives
                // 100000000.
                long requiredTempBytes = MathUtils.max((long) (((double) tempBytes) * 2.5d), estimatedBytes);
                // When ObjectPool2.hasSpace rejects the required byte count, the branch logs the
                // required and peak values and returns the disk error.
                if (!ObjectPool2.hasSpace(requiredTempBytes)) {
                    Logger3.info("AudioEditExportGuard: 合并磁盘不足 required=" + requiredTempBytes + " peakTemp=" + tempBytes);
                    String noDisk = ResourceStrings.get(StringIds.str_audio_edit_export_blocked_disk, "getString(...)");
                    return new PreflightError(noDisk);
                }
                return PreflightOk.INSTANCE;
            case 2:
                // Label 2 copies the source to the output path on the calling thread first, and
                // only then launches HzConvertCoroutine on the IO dispatcher in the activity's
                // lifecycle scope.
                AudioHzSetActivity hzSetActivity = (AudioHzSetActivity) this.s;
                String outputPath = (String) this.target;
                AudioFileUtils.copyFileIfPresent(hzSetActivity.sourcePath, outputPath);
                CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(hzSetActivity), Dispatchers3.IO, 0, new HzConvertCoroutine(hzSetActivity, outputPath, null), 2);
                return Unit.INSTANCE;
            case 3:
                PlaybackController playbackController = (PlaybackController) this.s;
                AudioPlayerController ownerPage = (AudioPlayerController) this.target;
                // The player is stopped only if it is playing. The state flow update and the mode
                // change below run either way.
                if (playbackController.player.isPlaying()) {
                    playbackController.stop();
                }
                MutableStateFlow store = ownerPage.stateFlow;
                Object initialState;
                // Retry until the "playing" flag is cleared without a concurrent update in between
                while (!store.compareAndSet(initialState = store.getValue(), PlaybackUiState.copy((PlaybackUiState) initialState, false, 0, 0.0f, 14))) {
                }
                PreviewModeHolder.setMode(PreviewMode.BACKGROUND);
                return Unit.INSTANCE;
            case 4:
                String errorMsg = (String) this.s;
                // A null or empty message is replaced by the default auto-search error text before
                // it is logged and reported.
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = ResourceStrings.get(StringIds.str_auto_search_error_tip, "getString(...)");
                }
                AutoMicScanner scanner = (AutoMicScanner) this.target;
                // Releases the node before it logs and reports. The callback then receives
                // Boolean.FALSE with the message. If the callback was never set, the Kotlin
                // uninitialized-property exception is thrown instead.
                scanner.releaseNode();
                Logger3.warn(errorMsg);
                SuspendFunction2 callback = scanner.callback;
                if (callback != null) {
                    callback.invoke(Boolean.FALSE, errorMsg);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                return Unit.INSTANCE;
            case 5:
                BugVipActivity vipActivity = (BugVipActivity) this.s;
                // payV2 gets the order string from target and returns a result map, which the loop
                // below reads.
                Map<String, String> result = new PayTask(vipActivity).payV2((String) this.target, true);
                // Only the resultStatus, result and memo keys are copied, and any other key is
                // ignored. A null map leaves the PayResult as it was constructed.
                PayResult payResult = new PayResult(28, (byte) 0);
                if (result != null) {
                    for (String key : result.keySet()) {
                        if (TextUtils.equals(key, "resultStatus")) {
                            payResult.resultStatus = result.get(key);
                        } else if (TextUtils.equals(key, "result")) {
                            payResult.result = result.get(key);
                        } else if (TextUtils.equals(key, "memo")) {
                            payResult.memo = result.get(key);
                        }
                    }
                }
                // Passes the parsed result to label 6 through BackgroundExecutor.execute. The
                // activity checks and field updates happen in that second instance, not here.
                BackgroundExecutor.execute(new ActionLambda(vipActivity, 6, payResult)::invoke);
                return Unit.INSTANCE;
            case 6:
                BugVipActivity payActivity = (BugVipActivity) this.s;
                // Nothing is done if the activity is finishing or destroyed, so the pending-query
                // fields keep their earlier values.
                if (!payActivity.isFinishing() && !payActivity.isDestroyed()) {
                    PayResult alipayResult = (PayResult) this.target;
                    ErrorLog.log("===支付宝返回信息resultStatus->", (String) alipayResult.resultStatus);
                    String resultStatus = (String) alipayResult.resultStatus;
                    // The pattern !(s == null || !s.equals(x)) is true only for a non-null status
                    // equal to x. The statuses "8000", "9000" and "6004" all take the same path:
                    // mark a query pending, allow 6 attempts and start queryPayResult.
                    if (!(resultStatus == null || (resultStatus.equals("8000") ^ true))) {
                        payActivity.pendingQuery = true;
                        payActivity.queryAttempts = 6;
                        payActivity.queryPayResult();
                        return Unit.INSTANCE;
                    }
                    String resultStatus2 = (String) alipayResult.resultStatus;
                    if (!(resultStatus2 == null || (resultStatus2.equals("9000") ^ true))) {
                        payActivity.pendingQuery = true;
                        payActivity.queryAttempts = 6;
                        payActivity.queryPayResult();
                        return Unit.INSTANCE;
                    }
                    String resultStatus3 = (String) alipayResult.resultStatus;
                    if (!(resultStatus3 == null || (resultStatus3.equals("6004") ^ true))) {
                        payActivity.pendingQuery = true;
                        payActivity.queryAttempts = 6;
                        payActivity.queryPayResult();
                        return Unit.INSTANCE;
                    }
                    String resultStatus4 = (String) alipayResult.resultStatus;
                    // "6001" and every other status, a null status included, clear pendingQuery
                    // and set queryAttempts to 0. The two paths differ only in the warning text
                    // they log.
                    if (resultStatus4 != null && resultStatus4.equals("6001")) {
                        payActivity.pendingQuery = false;
                        payActivity.queryAttempts = 0;
                        Logger3.warn("已取消支付");
                        return Unit.INSTANCE;
                    }
                    payActivity.pendingQuery = false;
                    payActivity.queryAttempts = 0;
                    Logger3.warn("支付未完成");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 7:
                // With no logged-in user this label does nothing, and the activity stays open.
                if (!UserSession.loggedIn) {
                    return Unit.INSTANCE;
                }
                boolean sessionValid = UserSession.checkSession();
                DeviceMigrateReceiveActivity migrateActivity = (DeviceMigrateReceiveActivity) this.s;
                // If the session check fails, the activity is finished and no notification is
                // shown.
                if (!sessionValid) {
                    migrateActivity.finish();
                    return Unit.INSTANCE;
                }
                int str_device_migrate_notify_receiving = StringIds.str_device_migrate_notify_receiving;
                String string2 = AppContextHolder2.get().getString(str_device_migrate_notify_receiving);
                // The receiving notification is shown before QrMigrateCoroutine is launched with
                // the string from target.
                NotificationHelper.show(migrateActivity, string2);
                LifecycleCoroutineScope coroutineScopeLifecycleScope = LifecycleScopes.lifecycleScope(migrateActivity);
                String str6 = (String) this.target;
                CoroutineLauncher.launch(coroutineScopeLifecycleScope, null, 0, new QrMigrateCoroutine(str6, migrateActivity, null), 3);
                return Unit.INSTANCE;
            case 8:
                ExportDataManageActivity exportActivity = (ExportDataManageActivity) this.s;
                // PayHelper.start runs on the calling thread before ExportTask is launched on the
                // IO dispatcher with the full path list.
                PayHelper.start(exportActivity, (String) null);
                ArrayList<String> allPaths = (ArrayList<String>) this.target;
                CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(exportActivity), Dispatchers3.IO, 0, new ExportTask(allPaths, exportActivity, null), 2);
                return Unit.INSTANCE;
            case 9:
                // s is a map, and only its first value is shared. The remaining entries are
                // ignored.
                FileModel next = (FileModel) ListUtils2.firstItem(((Map) this.s).values());
                ExportFragment exportFragment = (ExportFragment) this.target;
                FragmentActivity fragmentActivityRequireActivity = exportFragment.requireActivity();
                String path = next.getPath();
                File file = new File(path);
                int str_send = StringIds.str_send;
                String string3 = AppContextHolder2.get().getString(str_send);
                FileShareHelper.shareFile(fragmentActivityRequireActivity, file, string3);
                // All items are deselected after the share has been started, not after it
                // finishes.
                exportFragment.getExportViewModel().setAllSelected(false);
                return Unit.INSTANCE;
            case 10:
                InviteIncomeActivity inviteActivity = (InviteIncomeActivity) this.s;
                // The loading is hidden even when the activity is no longer shown; only the dialogs depend
                // on the lifecycle checks below.
                PayHelper.bind(inviteActivity);
                // A dialog is shown only when the activity's resumed flag is set and the activity
                // is neither finishing nor destroyed.
                if (inviteActivity.resumed && !inviteActivity.isFinishing() && !inviteActivity.isDestroyed()) {
                    BuyHistoryPage page = (BuyHistoryPage) this.target;
                    // On success the page content is shown with DialogCallback. On failure
                    // page.message is shown with ResultMapper(1). Both dialogs have the tip title
                    // and cannot be cancelled.
                    if (page.success) {
                        String content = ((PageContent) page.data).getContent();
                        AlertDialogBuilder builder = new AlertDialogBuilder();
                        builder.setTitle(inviteActivity.getString(StringIds.str_tip));
                        builder.setCancelable(false);
                        AudioClipper.showCommonDialog(inviteActivity, content, builder, new DialogCallback(inviteActivity, 1));
                    } else {
                        String message = page.message;
                        AlertDialogBuilder builder2 = new AlertDialogBuilder();
                        builder2.setTitle(inviteActivity.getString(StringIds.str_tip));
                        builder2.setCancelable(false);
                        AudioClipper.showCommonDialog(inviteActivity, message, builder2, new ResultMapper(1));
                    }
                }
                return Unit.INSTANCE;
            case 11:
                ((PlaybackController) this.s).stop();
                ActivityMainBinding activityMainBinding = ((MainActivity) this.target).binding;
                // A null binding is reported through Intrinsics.throwUninitializedPropertyAccessException and the mode is left unchanged. The
                // player has already been stopped by then.
                if (activityMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return Unit.INSTANCE;
                }
                activityMainBinding.playToggle.setChecked(false);
                PreviewModeHolder.setMode(PreviewMode.BACKGROUND);
                return Unit.INSTANCE;
            case 12:
                BuyHistoryPage buyHistoryPage = (BuyHistoryPage) this.s;
                Action2 responseAction = (Action2) this.target;
                // Special handling runs only for a failed response that is either not retryable or
                // has code 201, 402 or 403. Every other response, successful or retryable, goes
                // straight to the callback in the final else.
                if (!buyHistoryPage.success && (!buyHistoryPage.retryable || Intrinsics.areEqual(buyHistoryPage.code, 201) || Intrinsics.areEqual(buyHistoryPage.code, 402) || Intrinsics.areEqual(buyHistoryPage.code, 403))) {
                    if (Intrinsics.areEqual(buyHistoryPage.code, 201)) {
                        // A null request token is treated as empty, which skips the stale-token
                        // check and goes to the session-clearing path.
                        String msg = buyHistoryPage.requestToken;
                        if (msg == null) {
                            msg = "";
                        }
                        String string4 = MmkvStore.getString2("TOKEN", "");
                        // When both tokens are non-empty and differ, the session has been
                        // refreshed since the request. The response is marked handled and passed
                        // on without logging the user out.
                        if (!StringUtils.isEmpty(msg) && !StringUtils.isEmpty(string4) && !msg.equals(string4)) {
                            Registry3.instance.warn("ignore stale NEED_LOGIN: request token outdated after session refresh");
                            buyHistoryPage.handled = true;
                            responseAction.invoke(buyHistoryPage);
                        } else {
                            boolean hadSession;
                            // hadSession is true when the user is logged in or when both the
                            // stored USER_ID and TOKEN are non-empty.
                            if (!UserSession.loggedIn && (StringUtils.isEmpty(MmkvStore.getString2("USER_ID", "")) || StringUtils.isEmpty(MmkvStore.getString2("TOKEN", "")))) {
                                hadSession = false;
                            } else {
                                hadSession = true;
                            }
                            // The session is cleared whether or not this caller goes on to
                            // redirect.
                            UserSession.clearSession();
                            AtomicBoolean isHandling = LoginGate.redirecting;
                            // Only the first caller redirects to the login page
                            if (hadSession && isHandling.compareAndSet(false, true)) {
                                String reLoginMsg;
                                if (TextUtils.isEmpty(buyHistoryPage.message)) {
                                    reLoginMsg = ResourceStrings.get(StringIds.str_re_login_tip, "getString(...)");
                                } else {
                                    reLoginMsg = buyHistoryPage.message;
                                }
                                LoginGate.toast(reLoginMsg);
                                // When the app is in the background the login page is not opened,
                                // but the toast has already been shown and the redirecting flag
                                // stays set.
                                if (!ActivityStack.isBackground()) {
                                    Stack activityStack = ActivityStack.stack;
                                    Activity topActivity;
                                    if (activityStack.isEmpty()) {
                                        topActivity = null;
                                    } else {
                                        topActivity = (Activity) activityStack.lastElement();
                                    }
                                    if (topActivity == null) {
                                        Registry3.instance.error("Activity 栈为空，无法跳转登录页", null);
                                    } else {
                                        Intent intent = new Intent(topActivity, LoginActivity.class);
                                        intent.putExtra("finish_with_result", true);
                                        topActivity.startActivity(intent);
                                    }
                                }
                            }
                            // The response counts as handled when a session existed or when some
                            // caller has already set the redirecting flag.
                            if (hadSession || isHandling.get()) {
                                buyHistoryPage.handled = true;
                            }
                            responseAction.invoke(buyHistoryPage);
                        }
                    } else if (Intrinsics.areEqual(buyHistoryPage.code, 402)) {
                        // For code 402 ForceLogoutHandler gets the top activity. With an empty
                        // stack, only a non-empty message is toasted. The callback runs in both
                        // cases.
                        Stack forceStack = ActivityStack.stack;
                        Activity currentActivity = null;
                        if (!forceStack.isEmpty()) {
                            currentActivity = (Activity) forceStack.lastElement();
                        }
                        if (currentActivity != null) {
                            ForceLogoutHandler.handle(currentActivity);
                        } else if (!TextUtils.isEmpty(buyHistoryPage.message)) {
                            String message2 = buyHistoryPage.message;
                            LoginGate.toast(message2);
                        }
                        responseAction.invoke(buyHistoryPage);
                    } else if (Intrinsics.areEqual(buyHistoryPage.code, 403)) {
                        String blockedMsg;
                        if (TextUtils.isEmpty(buyHistoryPage.message)) {
                            blockedMsg = ResourceStrings.get(StringIds.str_media_runtime_blocked, "getString(...)");
                        } else {
                            blockedMsg = buyHistoryPage.message;
                        }
                        LoginGate.toast(blockedMsg);
                        responseAction.invoke(buyHistoryPage);
                    } else if (Intrinsics.areEqual(buyHistoryPage.code, 101)) {
                        if (!TextUtils.isEmpty(buyHistoryPage.message)) {
                            String message3 = buyHistoryPage.message;
                            LoginGate.toast(message3);
                        }
                        responseAction.invoke(buyHistoryPage);
                    } else if (Intrinsics.areEqual(buyHistoryPage.code, 102)) {
                        // For code 102 the callback runs first, and the dialog logic below does
                        // not hold it up.
                        responseAction.invoke(buyHistoryPage);
                        String msg3 = buyHistoryPage.message == null ? "" : buyHistoryPage.message;
                        if (!StringUtils.isEmpty(msg3)) {
                            // Example: the same text shown at 1000 ms and again at 3000 ms is
                            // suppressed because 2000 < 2500, while a repeat at 3600 ms is shown.
                            // The stored time moves only when a message is actually shown.
                            long now = System.currentTimeMillis();
                            AtomicReference lastMessage = LoginGate.lastErrorMessage;
                            String last = (String) lastMessage.get();
                            AtomicLong lastTime = LoginGate.lastErrorTime;
                            long lastShown = lastTime.get();
                            // Suppress the same message shown again within 2.5 seconds
                            if (!msg3.equals(last) || now - lastShown >= 2500) {
                                lastMessage.set(msg3);
                                lastTime.set(now);
                                Stack dialogStack = ActivityStack.stack;
                                Activity currentActivity2;
                                if (dialogStack.isEmpty()) {
                                    currentActivity2 = null;
                                } else {
                                    currentActivity2 = (Activity) dialogStack.lastElement();
                                }
                                // With no activity on the stack, the dialog is replaced by an
                                // error log entry and a toast.
                                if (currentActivity2 != null) {
                                    AlertDialogBuilder builder3 = new AlertDialogBuilder();
                                    builder3.setCancelable(false);
                                    builder3.setCanceledOnTouchOutside(false);
                                    AudioClipper.showCommonDialog(currentActivity2, msg3, builder3, new ResultMapper(4));
                                } else {
                                    String message4 = "Activity 栈为空，Dialog 降级为 Toast: ".concat(msg3);
                                    Registry3.instance.error(message4, null);
                                    LoginGate.toast(msg3);
                                }
                            }
                        }
                    } else {
                        // Other codes pass through unchanged, including failed non-retryable ones.
                        responseAction.invoke(buyHistoryPage);
                    }
                } else {
                    responseAction.invoke(buyHistoryPage);
                }
                return Unit.INSTANCE;
            case 13:
                Action2 captureCallback = (Action2) this.s;
                AccessibilityService service = (AccessibilityService) this.target;
                // Screenshots through the accessibility service need API level 30. Below that the
                // callback gets null right away.
                if (Build.VERSION.SDK_INT < 30) {
                    Logger3.info("==>>OcrScreenshotCapture 需要 Android 11+ 无障碍截屏");
                    captureCallback.invoke(null);
                    return Unit.INSTANCE;
                }
                OcrPageProfile pageConfig = DefaultConfig2.config;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Shared between ScreenshotCallback and the catch block so that OcrCapture.finish
                // can tell whether a result has already been delivered.
                AtomicReference<Boolean> completed = new AtomicReference<>(Boolean.FALSE);
                try {
                    ScreenshotTaker.take(service, new ScreenshotCallback(elapsedRealtime, completed, (OcrResultCallback) captureCallback, pageConfig));
                } catch (Exception e) {
                    Logger3.error("OcrScreenshotCapture: " + e.getMessage());
                    // A failure to start the screenshot delivers null through the same finish path
                    // that the callback uses.
                    OcrCapture.finish(completed, (OcrResultCallback) captureCallback, null);
                }
                return Unit.INSTANCE;
            case 14:
                ((Action2) this.s).invoke((OcrTranscribeOutcome) this.target);
                return Unit.INSTANCE;
            case 15:
                ((Action2) this.s).invoke((List) this.target);
                return Unit.INSTANCE;
            case 16:
                ((ErrorCallback) this.s).onCaptureError((Exception) this.target);
                return Unit.INSTANCE;
            case 17:
                ScanViews views2 = (ScanViews) this.s;
                // Uses the platform visibility values: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
                // Progress is shown and the content is hidden while the download runs.
                views2.progressView.setVisibility(0);
                views2.contentView.setVisibility(4);
                views2.emptyView.setVisibility(8);
                String path2 = (String) this.target;
                File cached = new File(path2);
                DownloadScope downloader = ScopeProvider.get();
                DownloadFileJob downloadJob = new DownloadFileJob(downloader, cached, null);
                CoroutineScope appScope = AppCoroutineScope.scope;
                // Without an initialized app scope this throws after the views have already
                // changed, and the page is not opened.
                if (appScope == null) {
                    throw new IllegalStateException("AppCoroutineScope 未初始化，请在 Application.onCreate 中调用 init()");
                }
                CoroutineLauncher.launch(appScope, null, 0, downloadJob, 3);
                // The page opens right after the launch, without waiting for the download job to
                // finish.
                PageLauncher.open(views2.activity, path2);
                return Unit.INSTANCE;
            default:
                ScanViews views3 = (ScanViews) this.s;
                // Catches every label outside 0 to 17. UI changes are skipped once the activity is
                // finishing or destroyed.
                if (!views3.activity.isFinishing()) {
                    Activity viewsActivity = views3.activity;
                    if (!viewsActivity.isDestroyed()) {
                        DownloadResult downloadResult = (DownloadResult) this.target;
                        // A failed download shows the error view and hides content. A successful
                        // one shows content and logs the saved path.
                        if (!downloadResult.success) {
                            views3.progressView.setVisibility(4);
                            views3.errorView.setVisibility(0);
                            views3.contentView.setVisibility(4);
                            views3.emptyView.setVisibility(8);
                            ResourceStrings.fetch(StringIds.str_download_error, "getString(...)");
                        } else {
                            views3.progressView.setVisibility(4);
                            views3.contentView.setVisibility(0);
                            views3.emptyView.setVisibility(8);
                            Logger3.warn(viewsActivity.getString(StringIds.str_saved_media_path, downloadResult.savedPath));
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
