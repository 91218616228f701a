package app.core;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ab.main.app.CxwkApplication;
import com.ab.main.base.view.AudioVolumeBarsView;
import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity;
import com.ab.main.ui.module.audio.activity.AudioCutActivity;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.audio.activity.AudioDubActivity;
import com.ab.main.ui.module.audio.activity.AudioHzSetActivity;
import com.ab.main.ui.module.audio.activity.AudioJoinActivity;
import com.ab.main.ui.module.audio.activity.AudioSpeedActivity;
import com.ab.main.ui.module.audio.activity.AudioVolumeActivity;
import com.ab.main.ui.module.record.RecordConfigActivity;
import com.ab.main.ui.server.AudioEditProcessingService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AudioActionHandler implements Function2 {
    public final Object owner;
    public final int kind;

    public AudioActionHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Selected by kind, which the constructor fixes. Each case casts owner to the one type
        // that kind expects, so a kind paired with the wrong owner fails with a ClassCastException
        // here.
        switch (this.kind) {
            case 0: {
                String newState = (String) obj;
                String oldState = (String) obj2;
                int i0 = AudioChangeTypeActivity.NO_VALUE;
                Checks.checkParam(newState, "<unused var>");
                Checks.checkParam(oldState, "outputPath");
                AudioChangeTypeActivity audioChangeTypeActivity = (AudioChangeTypeActivity) this.owner;
                String extension = audioChangeTypeActivity.outputFormat.extension;
                // The output is forced to the selected format's extension. For example,
                // "/a/song.wav" with ".mp3" becomes "/a/song.mp3", and "/a.dir/song" becomes
                // "/a.dir/song.mp3".
                if (!StringMatchers.endsWithIgnoreCase(oldState, extension, true)) {
                    int lastIndexOf$default = StringUtils.lastIndexOf(oldState, '.', 0, 6);
                    // A dot counts as an extension only when it comes after the last path
                    // separator. This keeps a dot in a folder name from being cut off.
                    if (lastIndexOf$default > StringUtils.lastIndexOf(oldState, File.separatorChar, 0, 6)) {
                        String substring = oldState.substring(0, lastIndexOf$default);
                        Checks.checkValue(substring, "substring(...)");
                        oldState = substring;
                    }
                    oldState = oldState.concat(extension);
                }
                String outputPath = oldState;
                // The existence check runs on the adjusted name, so an existing file is never
                // overwritten. The user only gets a toast.
                if (AudioFileUtils.fileExists(outputPath)) {
                    CxwkApplication application = CxwkApplication.instance;
                    PathUtils.showToastRes(StringIds.str_file_name_exist, "getString(...)");
                } else {
                    AudioPreviewController previewController = audioChangeTypeActivity.previewController;
                    if (previewController == null) {
                        Checks.throwUninit("previewController");
                        throw null;
                    }
                    // Preview playback stops before conversion starts, so the source is not read
                    // twice and the audio output is not shared.
                    previewController.stopPreview();
                    audioChangeTypeActivity.isBusy = true;
                    AudioChangeTypeBinding audioChangeTypeBinding = audioChangeTypeActivity.binding;
                    if (audioChangeTypeBinding == null) {
                        Checks.throwUninit("binding");
                        throw null;
                    }
                    String str = audioChangeTypeActivity.displayName;
                    if (StringUtils.isEmpty(str)) {
                        str = new File(audioChangeTypeActivity.sourcePath).getName();
                    }
                    audioChangeTypeBinding.nameView.setText(str);
                    audioChangeTypeActivity.updateViewState(ViewState.PROCESSING);
                    audioChangeTypeActivity.updateProgress(1);
                    ChangeRequest changeRequest = new ChangeRequest(audioChangeTypeActivity.sourcePath, outputPath, audioChangeTypeActivity.outputFormat, audioChangeTypeActivity.quality, audioChangeTypeActivity.channelMode);
                    Logger3.info("AudioChangeTypeActivity: 开始转换 request=" + changeRequest);
                    ActionListener actionListener = new ActionListener(audioChangeTypeActivity, 0);
                    IntCounter intCounter = new IntCounter();
                    // Progress from the conversion reaches the activity listener through this
                    // callback and its counter.
                    ActionCallback actionCallback = new ActionCallback(intCounter, 2, actionListener);
                    CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(audioChangeTypeActivity), null, 0, new ConvertCoroutine(changeRequest, actionCallback, outputPath, audioChangeTypeActivity, null), 3);
                }
                return unit;
            }
            case 1: {
                String newState = (String) obj;
                String oldState = (String) obj2;
                int i1 = AudioCutActivity.defaultIndex;
                Checks.checkParam(newState, "<unused var>");
                Checks.checkParam(oldState, "outputPath");
                AudioCutActivity audioCutActivity = (AudioCutActivity) this.owner;
                audioCutActivity.getClass();
                if (AudioFileUtils.fileExists(oldState)) {
                    CxwkApplication application = CxwkApplication.instance;
                    PathUtils.showToastRes(StringIds.str_file_name_exist, "getString(...)");
                } else {
                    String sourcePath = audioCutActivity.sourcePath;
                    Checks.checkParam(sourcePath, "sourcePath");
                    String extensionWithDot = AudioFileUtils.getExtensionWithDot(oldState);
                    Checks.checkValue(extensionWithDot, "getExtensionIncludeDot(...)");
                    String targetExtension = extensionWithDot.toLowerCase(Locale.ROOT);
                    Checks.checkValue(targetExtension, "toLowerCase(...)");
                    // Stream copy when possible, otherwise re-encode PCM for mp3/wav targets only
                    CutPlan cutPlan;
                    // Stream copy is preferred. Without it, re-encoding is only possible for .mp3
                    // and .wav, and every other target extension is rejected before any state
                    // changes.
                    if (FileExtension.canStreamCopy(sourcePath, oldState)) {
                        cutPlan = new CutPlan(CutPath.STREAM_COPY, targetExtension);
                    } else if (!targetExtension.equals(".mp3") && !targetExtension.equals(".wav")) {
                        cutPlan = new CutPlan(CutPath.UNSUPPORTED, targetExtension);
                    } else {
                        cutPlan = new CutPlan(CutPath.PCM_REENCODE, targetExtension);
                    }
                    StringBuilder builder = StringBuilders.of("CutCapabilityChecker: source=", sourcePath, " target=", oldState, " path=");
                    CutPath cutPath = cutPlan.path;
                    Logger3.info(builder.append(cutPath).append(" ext=").append(cutPlan.extension).toString());
                    int ordinal = cutPath.ordinal();
                    // Ordinal 0 is stream copy and needs no notice. Ordinal 1 is re-encode, which
                    // is only logged as a warning and then goes ahead. Ordinal 2 is unsupported,
                    // which shows an error and returns.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new IllegalStateSignal();
                            }
                            String unsupportedText = audioCutActivity.getString(StringIds.str_audio_cut_unsupported_format);
                            Checks.checkValue(unsupportedText, "getString(...)");
                            audioCutActivity.showError(unsupportedText);
                            return unit;
                        }
                        String reencodeTip = audioCutActivity.getString(StringIds.str_audio_cut_reencode_tip);
                        Checks.checkValue(reencodeTip, "getString(...)");
                        Logger3.warn(reencodeTip);
                    }
                    // Keep mode passes only the range. Remove mode also needs the total duration
                    // to work out what is left around the range.
                    int modeOrdinal = audioCutActivity.cutMode.ordinal();
                    CutSpec cutSpec;
                    if (modeOrdinal != 0) {
                        if (modeOrdinal != 1) {
                            throw new IllegalStateSignal();
                        }
                        cutSpec = new RemoveCutSpec(audioCutActivity.startMs, audioCutActivity.endMs, audioCutActivity.durationMs);
                    } else {
                        cutSpec = new KeepCutSpec(audioCutActivity.startMs, audioCutActivity.endMs);
                    }
                    audioCutActivity.isBusy = true;
                    // The output path is stored before the job starts, so the completion handling
                    // can find the result.
                    audioCutActivity.outputPath = oldState;
                    AudioCutBinding audioCutBinding = audioCutActivity.binding;
                    if (audioCutBinding == null) {
                        Checks.throwUninit("binding");
                        throw null;
                    }
                    String displayName = audioCutActivity.displayName;
                    if (StringUtils.isEmpty(displayName)) {
                        displayName = new File(audioCutActivity.sourcePath).getName();
                    }
                    audioCutBinding.nameView.setText(displayName);
                    String modeText = audioCutActivity.getString(audioCutActivity.cutMode == CutMode.KEEP ? StringIds.str_audio_cut_mode_keep_short
                            : StringIds.str_audio_cut_mode_remove_short);
                    Checks.checkValue(modeText, "getString(...)");
                    int endMs = audioCutActivity.endMs;
                    int startMs = audioCutActivity.startMs;
                    // A range with its end before its start is shown as zero length instead of a
                    // negative duration.
                    int rangeMs = endMs - startMs;
                    if (rangeMs < 0) {
                        rangeMs = 0;
                    }
                    AudioCutBinding audioCutBinding2 = audioCutActivity.binding;
                    if (audioCutBinding2 == null) {
                        Checks.throwUninit("binding");
                        throw null;
                    }
                    int str_audio_cut_processing_range_with_duration = StringIds.str_audio_cut_processing_range_with_duration;
                    String startText = audioCutActivity.formatTime(startMs);
                    String endText = audioCutActivity.formatTime(audioCutActivity.endMs);
                    int totalSeconds = rangeMs / 1000;
                    if (totalSeconds < 0) {
                        totalSeconds = 0;
                    }
                    // For example, a 3,725,000 ms range gives 3725 s, shown as 1 hour 2 minutes 5
                    // seconds. Hours are left out when zero, and minutes are left out when hours
                    // and minutes are both zero.
                    int hours = totalSeconds / 3600;
                    int minutes = totalSeconds % 3600 / 60;
                    int seconds = totalSeconds % 60;
                    String rangeText = audioCutActivity.getString(str_audio_cut_processing_range_with_duration, modeText, startText,
                            endText,
                            hours > 0 ? hours + "小时" + minutes + "分" + seconds + "秒"
                            : minutes > 0 ? minutes + "分" + seconds + "秒" : seconds + "秒");
                    audioCutBinding2.rangeView.setText(rangeText);
                    audioCutActivity.updateProgress(1);
                    audioCutActivity.showState(EditState.PROCESSING);
                    CutMode cutMode = audioCutActivity.cutMode;
                    int rangeStart = audioCutActivity.startMs;
                    int rangeEnd = audioCutActivity.endMs;
                    Logger3.info("AudioCutActivity: 开始剪辑 mode=" + cutMode + " range=" + rangeStart + "-" + rangeEnd
                            + " out=" + oldState);
                    // A still-running cut is cancelled before the new one is launched and stored.
                    // This keeps two cuts from writing at the same time.
                    Job cutJob = audioCutActivity.cutJob;
                    if (cutJob != null) {
                        cutJob.cancel(null);
                    }
                    audioCutActivity.cutJob = CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(audioCutActivity), null, 0, new CutCoroutine(audioCutActivity, oldState, cutSpec, null), 3);
                }
                return unit;
            }
            case 2: {
                String newVal = (String) obj;
                String oldVal = (String) obj2;
                int i2 = AudioDetailActivity.DEFAULT_VALUE;
                Checks.checkParam(newVal, "fileName");
                Checks.checkParam(oldVal, "fileFullPath");
                AudioDetailActivity audioDetailActivity = (AudioDetailActivity) this.owner;
                AudioDetailViewModel audioDetailViewModel = audioDetailActivity.getViewModel();
                // Renaming only happens when audio is loaded and a current item exists. Otherwise
                // the call does nothing. The rename runs on the IO dispatcher.
                if (audioDetailViewModel.isAudioLoaded()) {
                    AudioTrack2 audioItem = audioDetailViewModel.currentAudio;
                    if (audioItem != null) {
                        CoroutineLauncher.launch(ScopeExtensions.scopeOf(audioDetailViewModel), Dispatchers3.IO, 0, new RenameCoroutine(newVal, oldVal, audioDetailViewModel, null), 2);
                    }
                }
                return unit;
            }
            case 3: {
                String action = (String) obj;
                String newState = (String) obj2;
                int i = AudioDubActivity.defaultMode;
                Checks.checkParam(action, "<unused var>");
                Checks.checkParam(newState, "fileFullPath");
                AudioDubActivity audioDubActivity = (AudioDubActivity) this.owner;
                audioDubActivity.getClass();
                // Only the mp3 form of the chosen path is checked for an existing file and used as
                // the target. The path as typed is not used beyond this.
                String mp3Path = Mp3PathUtils.toMp3Path(newState);
                if (AudioFileUtils.fileExists(mp3Path)) {
                    CxwkApplication application = CxwkApplication.instance;
                    PathUtils.showToastRes(StringIds.str_file_name_exist, "getString(...)");
                } else {
                    String str = audioDubActivity.mainSourcePath;
                    String str2 = StringUtils.isEmpty(str) ? audioDubActivity.mainPath : str;
                    boolean hasHead = audioDubActivity.hasHead();
                    String str3 = audioDubActivity.headPath;
                    if (!hasHead) {
                        str3 = null;
                    }
                    boolean hasTail = audioDubActivity.hasTail();
                    String str4 = audioDubActivity.tailPath;
                    if (!hasTail) {
                        str4 = null;
                    }
                    boolean hasBgAudio = audioDubActivity.hasBgAudio();
                    String str5 = audioDubActivity.bgRawPath;
                    if (!hasBgAudio) {
                        str5 = null;
                    }
                    Checks.checkParam(str2, "mainPath");
                    Checks.checkParam(mp3Path, "targetPath");
                    // Preflight runs before any UI or service state changes. An error leaves the
                    // screen idle and only shows a dialog that cannot be cancelled.
                    PreflightResult preflightState = (PreflightResult) AudioInfoReader.preflight(new ExportPreflightTask(str2, str3, str4, str5, mp3Path));
                    if (preflightState instanceof PreflightError) {
                        String message = ((PreflightError) preflightState).message;
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
                        alertDialogBuilder.setTitle(audioDubActivity.getString(StringIds.str_tip));
                        alertDialogBuilder.setCancelable(false);
                        AudioClipper.showCommonDialog(audioDubActivity, message, alertDialogBuilder, new ActionCallback3(6));
                    } else if (Checks.areEqual(preflightState, PreflightOk.INSTANCE)) {
                        MediaPlayer previewEngine = audioDubActivity.previewEngine;
                        if (previewEngine == null) {
                            Checks.throwUninit("previewEngine");
                            throw null;
                        }
                        previewEngine.stop();
                        audioDubActivity.busy = true;
                        AudioDubBinding audioDubBinding = audioDubActivity.binding;
                        if (audioDubBinding == null) {
                            Checks.throwUninit("binding");
                            throw null;
                        }
                        String str6 = audioDubActivity.mainName;
                        if (StringUtils.isEmpty(str6)) {
                            str6 = new File(audioDubActivity.mainPath).getName();
                        }
                        audioDubBinding.nameView.setText(str6);
                        double d = audioDubActivity.durationSec;
                        boolean hasBgAudio2 = audioDubActivity.hasBgAudio();
                        boolean z = audioDubActivity.hasHead() || audioDubActivity.hasTail();
                        double max = MathUtils.max(d, 0.0d);
                        // Rough ETA in seconds: background mixing scales with duration, head/tail adds a fixed cost
                        double d2;
                        if (hasBgAudio2) {
                            d2 = (max * 0.045d) + 0.0d;
                            if (z) {
                                d2 += 15;
                            }
                        } else if (z) {
                            d2 = (max * 0.05d) + 15 + 0.0d;
                        } else {
                            d2 = 3.0d;
                        }
                        // The estimate is rounded up, then held at a minimum of 6 s, so the
                        // progress display never promises a near-instant finish.
                        int i3 = (int) Math.ceil(d2);
                        if (i3 < 6) {
                            i3 = 6;
                        }
                        EtaInfo etaInfo = new EtaInfo(i3);
                        audioDubActivity.startTimeMs = System.currentTimeMillis();
                        // Start time and total duration are stored together before progress
                        // starts, so elapsed time can be measured against the estimate.
                        audioDubActivity.totalDurationMs = i3 * 1000L;
                        // Only a guard for the text. i3 is already at least 6 here, so 75 s
                        // becomes 1 minute 15 seconds and 6 s stays seconds only.
                        int max2 = i3 < 1 ? 1 : i3;
                        int i4 = max2 / 60;
                        int i5 = max2 % 60;
                        String str7 = i4 > 0 ? i4 + "分" + i5 + "秒" : i5 + "秒";
                        audioDubActivity.setDubState(EditMode.PROCESSING);
                        audioDubActivity.updateProcessingProgress(1, etaInfo);
                        String string = audioDubActivity.getString(StringIds.str_dub_processing);
                        Checks.checkValue(string, "getString(...)");
                        String string2 = audioDubActivity.getString(StringIds.str_dub_processing_eta_total, str7);
                        Checks.checkValue(string2, "getString(...)");
                        Intent intent = new Intent(audioDubActivity, AudioEditProcessingService.class);
                        intent.setAction("com.ab.main.audio_edit.START");
                        intent.putExtra("title", string);
                        intent.putExtra("eta_text", string2);
                        audioDubActivity.startForegroundService(intent);
                        // The source, head, tail and background paths are read again after preview
                        // has stopped and the busy flag is set. They follow the same rules as the
                        // preflight values, so the request matches what was checked.
                        String str8 = audioDubActivity.mainSourcePath;
                        String str9 = StringUtils.isEmpty(str8) ? audioDubActivity.mainPath : str8;
                        boolean hasHead2 = audioDubActivity.hasHead();
                        String str10 = audioDubActivity.headPath;
                        if (!hasHead2) {
                            str10 = null;
                        }
                        boolean hasTail2 = audioDubActivity.hasTail();
                        String str11 = audioDubActivity.tailPath;
                        if (!hasTail2) {
                            str11 = null;
                        }
                        boolean hasBgAudio3 = audioDubActivity.hasBgAudio();
                        String str12 = audioDubActivity.bgRawPath;
                        if (!hasBgAudio3) {
                            str12 = null;
                        }
                        AudioDubBinding audioDubBinding5 = audioDubActivity.binding;
                        if (audioDubBinding5 == null) {
                            Checks.throwUninit("binding");
                            throw null;
                        }
                        // The seek bar value is divided by 100, so a progress of 100 becomes 1.0f
                        // in the request.
                        DubRequest dubRequest = new DubRequest(str9, mp3Path, str10, str11, str12, audioDubBinding5.seekBar.getProgress() / 100.0f);
                        String str13 = "开始配乐导出 request=" + dubRequest + " eta=" + i3 + "s";
                        Checks.checkParam(str13, "message");
                        AudioEngine.log('I', "Activity: ".concat(str13));
                        // Any earlier export job is cancelled before the new one is stored. Only
                        // one dub export is then tracked at a time.
                        Job jobHandle = audioDubActivity.pendingTask;
                        if (jobHandle != null) {
                            jobHandle.cancel(null);
                        }
                        Job launch = CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(audioDubActivity), null, 0, new AudioDubTask2(dubRequest, audioDubActivity, etaInfo, mp3Path, null), 3);
                        audioDubActivity.pendingTask = launch;
                    } else {
                        throw new IllegalStateSignal();
                    }
                }
                return unit;
            }
            case 4: {
                String nameModifyResultKey = (String) obj;
                String modifiedValue = (String) obj2;
                int i6 = AudioHzSetActivity.ZERO_INDEX;
                Checks.checkParam(nameModifyResultKey, "<unused var>");
                Checks.checkParam(modifiedValue, "fullFilePath");
                int str_audio_data_loading = StringIds.str_audio_data_loading;
                CxwkApplication application = CxwkApplication.instance;
                String loadingText = PathUtils.getStringRes(str_audio_data_loading, "getString(...)");
                AudioHzSetActivity audioHzSetActivity = (AudioHzSetActivity) this.owner;
                audioHzSetActivity.dialogBinding = BitUtils.createProgressDialog(audioHzSetActivity, loadingText);
                // A loading dialog is shown first, and the work on the chosen path then runs off
                // the main thread. The dialog binding is kept on the activity so it can be
                // dismissed later.
                BackgroundExecutor.execute(new ActionLambda(audioHzSetActivity, 2, modifiedValue)::invokeSuspend);
                return unit;
            }
            case 5: {
                String oldName = (String) obj;
                String newName = (String) obj2;
                int i7 = AudioJoinActivity.DEFAULT_FLAG;
                Checks.checkParam(oldName, "<unused var>");
                Checks.checkParam(newName, "fullPath");
                AudioJoinActivity audioJoinActivity = (AudioJoinActivity) this.owner;
                ArrayList joinItems = audioJoinActivity.joinItems;
                Checks.checkParam(joinItems, "items");
                AudioJoinListItem firstItem = (AudioJoinListItem) CollectionUtils.firstOrNull(joinItems);
                // Output keeps the extension of the first joined file, or falls back to mp3
                String str14;
                File firstFile;
                if (firstItem != null && (firstFile = firstItem.file) != null) {
                    str14 = firstFile.getAbsolutePath();
                } else {
                    str14 = null;
                }
                if (str14 == null) {
                    str14 = "";
                }
                Set set = EmptyStateSet.EMPTY;
                if (StringUtils.isEmpty(str14)) {
                    str14 = null;
                }
                // An empty path is treated like a missing one, so extensionOf is only called on a
                // real path.
                String extension2 = (str14 == null || StringUtils.isEmpty(str14)) ? ".mp3" : FileExtension.extensionOf(str14);
                if (!StringMatchers.endsWithIgnoreCase(newName, extension2, true)) {
                    int lastIndexOf$default2 = StringUtils.lastIndexOf(newName, '.', 0, 6);
                    if (lastIndexOf$default2 > StringUtils.lastIndexOf(newName, File.separatorChar, 0, 6)) {
                        String substring2 = newName.substring(0, lastIndexOf$default2);
                        Checks.checkValue(substring2, "substring(...)");
                        newName = substring2;
                    }
                    newName = newName.concat(extension2);
                }
                if (AudioFileUtils.fileExists(newName)) {
                    CxwkApplication application = CxwkApplication.instance;
                    PathUtils.showToastRes(StringIds.str_file_name_exist, "getString(...)");
                } else {
                    Checks.checkParam(newName, "targetPath");
                    Set set1 = EmptyStateSet.EMPTY;
                    // This can return a different path when the target format has no PCM encoder.
                    // That case is only logged, and all later steps use the returned path instead
                    // of the typed one.
                    String extensionIfUnsupported = EmptyStateSet.resolveExtension(newName);
                    if (!Checks.areEqual(extensionIfUnsupported, newName)) {
                        String extensionWithDot = AudioFileUtils.getExtensionWithDot(newName);
                        Checks.checkValue(extensionWithDot, "getExtensionIncludeDot(...)");
                        String lowerCase = extensionWithDot.toLowerCase(Locale.ROOT);
                        Checks.checkValue(lowerCase, "toLowerCase(...)");
                        PathUtils.logMessage(new StringBuilder("PcmTargetEncoder: 目标格式 ").append(lowerCase).append(" 无 PCM 编码器，回退 M4A path="), extensionIfUnsupported);
                    }
                    ArrayList list2 = audioJoinActivity.joinItems;
                    ArrayList arrayList = new ArrayList(ListCapacity.capacityOf(list2));
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((AudioJoinListItem) it.next()).file.getAbsolutePath());
                    }
                    Checks.checkParam(extensionIfUnsupported, "targetPath");
                    // Preflight checks every source against the final target path before any UI
                    // change or service start.
                    PreflightResult preflightState2 = (PreflightResult) AudioInfoReader.preflight(new ActionLambda(arrayList, 1, extensionIfUnsupported));
                    if (preflightState2 instanceof PreflightError) {
                        audioJoinActivity.showError(((PreflightError) preflightState2).message);
                    } else if (Checks.areEqual(preflightState2, PreflightOk.INSTANCE)) {
                        audioJoinActivity.isProcessing = true;
                        ActivityBinding activityBinding = audioJoinActivity.binding;
                        if (activityBinding == null) {
                            Checks.throwUninit("binding");
                            throw null;
                        }
                        String string3 = audioJoinActivity.getString(StringIds.str_join_apply_with_count,
                                Integer.valueOf(list2.size()));
                        activityBinding.confirmTv.setText(string3);
                        audioJoinActivity.setState(EditState.PROCESSING);
                        audioJoinActivity.updateProgress(1);
                        String string4 = audioJoinActivity.getString(StringIds.str_join_processing);
                        Checks.checkValue(string4, "getString(...)");
                        Intent intent2 = new Intent(audioJoinActivity, AudioEditProcessingService.class);
                        intent2.setAction("com.ab.main.audio_edit.START");
                        intent2.putExtra("title", string4);
                        intent2.putExtra("eta_text", "");
                        audioJoinActivity.startForegroundService(intent2);
                        // The source list is rebuilt from joinItems for the job, in list order, so
                        // the join order matches the list on screen.
                        ArrayList arrayList2 = new ArrayList(ListCapacity.capacityOf(list2));
                        Iterator it2 = list2.iterator();
                        while (it2.hasNext()) {
                            arrayList2.add(((AudioJoinListItem) it2.next()).file.getAbsolutePath());
                        }
                        Logger3.info("AudioJoinActivity: 开始合并 sourcePaths=" + arrayList2 + " targetPath=" + extensionIfUnsupported);
                        JoinProgressListener joinProgressListener = new JoinProgressListener(audioJoinActivity, 2);
                        IntCounter intCounter2 = new IntCounter();
                        ActionCallback actionCallback2 = new ActionCallback(intCounter2, 2, joinProgressListener);
                        // Any previous join job is cancelled before the new one is launched and
                        // stored.
                        Job jobHandle2 = audioJoinActivity.pendingJob;
                        if (jobHandle2 != null) {
                            jobHandle2.cancel(null);
                        }
                        Job launch2 = CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(audioJoinActivity), null, 0, new JoinCoroutine(arrayList2, extensionIfUnsupported, actionCallback2, audioJoinActivity, null), 3);
                        audioJoinActivity.pendingJob = launch2;
                    } else {
                        throw new IllegalStateSignal();
                    }
                }
                return unit;
            }
            case 6: {
                String newState = (String) obj;
                String oldState = (String) obj2;
                int i8 = AudioSpeedActivity.COMPANION_ID;
                Checks.checkParam(newState, "<unused var>");
                Checks.checkParam(oldState, "outputPath");
                AudioSpeedActivity audioSpeedActivity = (AudioSpeedActivity) this.owner;
                audioSpeedActivity.getClass();
                Set set = FileExtension.KNOWN_EXTENSIONS;
                // The output keeps the source file's extension, not a user-chosen format.
                String extensionOf = FileExtension.extensionOf(audioSpeedActivity.sourcePath);
                if (!StringMatchers.endsWithIgnoreCase(oldState, extensionOf, true)) {
                    int lastIndexOf$default3 = StringUtils.lastIndexOf(oldState, '.', 0, 6);
                    if (lastIndexOf$default3 > StringUtils.lastIndexOf(oldState, File.separatorChar, 0, 6)) {
                        String substring3 = oldState.substring(0, lastIndexOf$default3);
                        Checks.checkValue(substring3, "substring(...)");
                        oldState = substring3;
                    }
                    oldState = oldState.concat(extensionOf);
                }
                String str15 = oldState;
                if (AudioFileUtils.fileExists(str15)) {
                    CxwkApplication application = CxwkApplication.instance;
                    PathUtils.showToastRes(StringIds.str_file_name_exist, "getString(...)");
                } else {
                    Checks.checkParam(str15, "targetPath");
                    Set set1 = EmptyStateSet.EMPTY;
                    // From here on, the possibly replaced path is the target for validation, the
                    // request and the job.
                    String extensionIfUnsupported2 = EmptyStateSet.resolveExtension(str15);
                    if (!Checks.areEqual(extensionIfUnsupported2, str15)) {
                        String extensionWithDot2 = AudioFileUtils.getExtensionWithDot(str15);
                        Checks.checkValue(extensionWithDot2, "getExtensionIncludeDot(...)");
                        String lowerCase2 = extensionWithDot2.toLowerCase(Locale.ROOT);
                        Checks.checkValue(lowerCase2, "toLowerCase(...)");
                        PathUtils.logMessage(new StringBuilder("PcmTargetEncoder: 目标格式 ").append(lowerCase2).append(" 无 PCM 编码器，回退 M4A path="), extensionIfUnsupported2);
                    }
                    // Speed is passed in the speed slot, and the volume slot is 0.0f.
                    PreflightResult preflightState3 = ObjectPool2.validateEdit(audioSpeedActivity.sourcePath, audioSpeedActivity.speed, 0.0f, ObjectPool2.targetFormatOf(extensionIfUnsupported2), 4);
                    if (preflightState3 instanceof PreflightError) {
                        audioSpeedActivity.showErrorTip(((PreflightError) preflightState3).message);
                    } else if (!preflightState3.equals(PreflightOk.INSTANCE)) {
                        throw new IllegalStateSignal();
                    } else {
                        AudioPreviewController previewController2 = audioSpeedActivity.previewController;
                        if (previewController2 == null) {
                            Checks.throwUninit("previewController");
                            throw null;
                        }
                        previewController2.stopPreview();
                        audioSpeedActivity.busy = true;
                        ExportBinding exportBinding = audioSpeedActivity.binding;
                        if (exportBinding == null) {
                            Checks.throwUninit("binding");
                            throw null;
                        }
                        String str16 = audioSpeedActivity.displayName;
                        if (StringUtils.isEmpty(str16)) {
                            str16 = new File(audioSpeedActivity.sourcePath).getName();
                        }
                        exportBinding.nameView.setText(str16);
                        audioSpeedActivity.setState(EditMode.PROCESSING);
                        audioSpeedActivity.setProgressPercent(1);
                        String string = audioSpeedActivity.getString(StringIds.str_speed_processing);
                        Checks.checkValue(string, "getString(...)");
                        Intent intent3 = new Intent(audioSpeedActivity, AudioEditProcessingService.class);
                        intent3.setAction("com.ab.main.audio_edit.START");
                        intent3.putExtra("title", string);
                        intent3.putExtra("eta_text", "");
                        audioSpeedActivity.startForegroundService(intent3);
                        SpeedRepository speedStreamRequest = new SpeedRepository(audioSpeedActivity.sourcePath, extensionIfUnsupported2, audioSpeedActivity.speed);
                        Logger3.info("AudioSpeedActivity: 开始变速 request=" + speedStreamRequest);
                        // Any earlier speed job is cancelled before the new one is launched and
                        // stored.
                        Job jobHandle3 = audioSpeedActivity.progressHandler;
                        if (jobHandle3 != null) {
                            jobHandle3.cancel(null);
                        }
                        Job launch3 = CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(audioSpeedActivity), null, 0, new SpeedChangeCoroutine(speedStreamRequest, audioSpeedActivity, extensionIfUnsupported2, null), 3);
                        audioSpeedActivity.progressHandler = launch3;
                    }
                }
                return unit;
            }
            case 7: {
                String newState = (String) obj;
                String oldState = (String) obj2;
                int i9 = AudioVolumeActivity.defaultIndex;
                Checks.checkParam(newState, "<unused var>");
                Checks.checkParam(oldState, "outputPath");
                AudioVolumeActivity audioVolumeActivity = (AudioVolumeActivity) this.owner;
                audioVolumeActivity.getClass();
                Set set = FileExtension.KNOWN_EXTENSIONS;
                String extensionOf2 = FileExtension.extensionOf(audioVolumeActivity.sourcePath);
                if (!StringMatchers.endsWithIgnoreCase(oldState, extensionOf2, true)) {
                    int lastIndexOf$default4 = StringUtils.lastIndexOf(oldState, '.', 0, 6);
                    if (lastIndexOf$default4 > StringUtils.lastIndexOf(oldState, File.separatorChar, 0, 6)) {
                        String substring4 = oldState.substring(0, lastIndexOf$default4);
                        Checks.checkValue(substring4, "substring(...)");
                        oldState = substring4;
                    }
                    oldState = oldState.concat(extensionOf2);
                }
                String str17 = oldState;
                if (AudioFileUtils.fileExists(str17)) {
                    CxwkApplication application = CxwkApplication.instance;
                    PathUtils.showToastRes(StringIds.str_file_name_exist, "getString(...)");
                } else {
                    Checks.checkParam(str17, "targetPath");
                    Set set1 = EmptyStateSet.EMPTY;
                    String extensionIfUnsupported3 = EmptyStateSet.resolveExtension(str17);
                    if (!Checks.areEqual(extensionIfUnsupported3, str17)) {
                        String extensionWithDot3 = AudioFileUtils.getExtensionWithDot(str17);
                        Checks.checkValue(extensionWithDot3, "getExtensionIncludeDot(...)");
                        String lowerCase3 = extensionWithDot3.toLowerCase(Locale.ROOT);
                        Checks.checkValue(lowerCase3, "toLowerCase(...)");
                        PathUtils.logMessage(new StringBuilder("PcmTargetEncoder: 目标格式 ").append(lowerCase3).append(" 无 PCM 编码器，回退 M4A path="), extensionIfUnsupported3);
                    }
                    // Volume is passed in the volume slot, and the speed slot is 0.0f.
                    PreflightResult preflightState4 = ObjectPool2.validateEdit(audioVolumeActivity.sourcePath, 0.0f, audioVolumeActivity.volumeValue, ObjectPool2.targetFormatOf(extensionIfUnsupported3), 2);
                    if (preflightState4 instanceof PreflightError) {
                        audioVolumeActivity.showErrorDialog(((PreflightError) preflightState4).message);
                    } else if (!preflightState4.equals(PreflightOk.INSTANCE)) {
                        throw new IllegalStateSignal();
                    } else {
                        AudioPreviewController previewController3 = audioVolumeActivity.previewController;
                        if (previewController3 == null) {
                            Checks.throwUninit("previewController");
                            throw null;
                        }
                        previewController3.stopPreview();
                        audioVolumeActivity.applyInProgress = true;
                        ActivityAudioVolumeBinding activityAudioVolumeBinding = audioVolumeActivity.binding;
                        if (activityAudioVolumeBinding == null) {
                            Checks.throwUninit("binding");
                            throw null;
                        }
                        String str18 = audioVolumeActivity.displayName;
                        if (StringUtils.isEmpty(str18)) {
                            str18 = new File(audioVolumeActivity.sourcePath).getName();
                        }
                        activityAudioVolumeBinding.processingFileNameTv.setText(str18);
                        audioVolumeActivity.setViewState(ViewState3.PROCESSING);
                        audioVolumeActivity.updateExtractProgress(1);
                        String string = audioVolumeActivity.getString(StringIds.str_volume_processing);
                        Checks.checkValue(string, "getString(...)");
                        Intent intent4 = new Intent(audioVolumeActivity, AudioEditProcessingService.class);
                        intent4.setAction("com.ab.main.audio_edit.START");
                        intent4.putExtra("title", string);
                        intent4.putExtra("eta_text", "");
                        audioVolumeActivity.startForegroundService(intent4);
                        AudioVolumeRequest audioVolumeRequest = new AudioVolumeRequest(audioVolumeActivity.sourcePath, extensionIfUnsupported3, audioVolumeActivity.volumeValue);
                        Logger3.info("AudioVolumeActivity: 开始音量调节 request=" + audioVolumeRequest);
                        // Any earlier volume job is cancelled before the new one is launched and
                        // stored.
                        Job jobHandle4 = audioVolumeActivity.jobHandle;
                        if (jobHandle4 != null) {
                            jobHandle4.cancel(null);
                        }
                        Job launch4 = CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(audioVolumeActivity), null, 0, new AudioVolumeTask(audioVolumeRequest, audioVolumeActivity, extensionIfUnsupported3, null), 3);
                        audioVolumeActivity.jobHandle = launch4;
                    }
                }
                return unit;
            }
            case 8: {
                int requestCode = ((Integer) obj).intValue();
                String msg = (String) obj2;
                Checks.checkParam(msg, "message");
                AutoRecordFloatUiController autoRecordFloatUiController = (AutoRecordFloatUiController) this.owner;
                // After release, status callbacks are only logged, so no view is touched.
                if (autoRecordFloatUiController.stopped.get()) {
                    PathUtils.logWithStatus("AutoRecordFloatUiController 忽略已释放后的状态回调 status=", requestCode);
                } else {
                    // Status 1 and 2 mean recording and status 3 means complete. Every other
                    // status means not recording.
                    if (requestCode != 1 && requestCode != 2) {
                        if (requestCode == 3) {
                            // Completion is handled only once. A repeated status 3 returns early,
                            // without the message being logged.
                            if (!autoRecordFloatUiController.started.compareAndSet(false, true)) {
                                Logger3.info("AutoRecordFloatUiController 忽略重复 COMPLETE");
                                return unit;
                            }
                            // The record time stops at the end of the recording.
                            autoRecordFloatUiController.timer.running = false;
                            View view = autoRecordFloatUiController.tipText;
                            if (view != null) {
                                view.setVisibility(0);
                            }
                            autoRecordFloatUiController.setWarningVisible(false);
                            View view2 = autoRecordFloatUiController.recordingLayout;
                            if (view2 != null) {
                                view2.setVisibility(8);
                            }
                            View view3 = autoRecordFloatUiController.closeIcon;
                            if (view3 != null) {
                                view3.setEnabled(false);
                            }
                            View view4 = autoRecordFloatUiController.startIcon;
                            if (view4 != null) {
                                view4.setEnabled(false);
                            }
                            AudioVolumeBarsView audioVolumeBarsView = autoRecordFloatUiController.waveView;
                            if (audioVolumeBarsView != null) {
                                audioVolumeBarsView.reset();
                            }
                            ToastFeedback.showTransferStarted();
                            long startTransferTiming = Mp3Transcoder.startTransferTiming("transfer-prep");
                            // Finalize the incremental encoder; true when its output can be used as is
                            boolean finalizeIncremental = true;
                            if (autoRecordFloatUiController.autoRecord) {
                                RecordController2 recordController = autoRecordFloatUiController.recordController;
                                IncrementalMarkerProcessor encoder = recordController.incrementalProcessor;
                                if (encoder != null) {
                                    // finalized makes the incremental finalize run only once. On a
                                    // repeat call, the output is treated as usable unless both the
                                    // PCM part list and the encoded part list for the task are
                                    // empty.
                                    if (!recordController.finalized.compareAndSet(false, true)) {
                                        ErrorLog.log("==>>RecordController finalizeIncremental 忽略重复调用 taskId=",
                                                recordController.taskId);
                                        if (((Collection) RecordFiles.listPcmParts(recordController.taskId)).isEmpty()
                                                && ((Collection) RecordFiles.listEncodedParts(recordController.taskId)).isEmpty()) {
                                            finalizeIncremental = false;
                                        }
                                    } else {
                                        // With no latest record file, the encoder is shut down and
                                        // the incremental output is not used.
                                        File file = RecordFiles.latestFile(RecordFiles.taskDir(recordController.taskId));
                                        if (file != null) {
                                            TrimSnapshot snapshot = recordController.trimSession.snapshot();
                                            long finalizeStart = Mp3Transcoder.startTransferTiming("incremental-finalize");
                                            String absolutePath = file.getAbsolutePath();
                                            Checks.checkValue(absolutePath, "getAbsolutePath(...)");
                                            List markers = snapshot.markers;
                                            boolean includeTail = snapshot.includeTail;
                                            Checks.checkParam(markers, "markersSnapshot");
                                            // With no markers, or when the record file is missing,
                                            // the encoder just finishes, and its ready state
                                            // decides the outcome.
                                            if (markers.isEmpty()) {
                                                encoder.finish();
                                                finalizeIncremental = encoder.isReady();
                                            } else {
                                                File recordFile = new File(absolutePath);
                                                if (!recordFile.isFile()) {
                                                    encoder.finish();
                                                    finalizeIncremental = encoder.isReady();
                                                } else {
                                                    // Encode the last marked segment, starting where the previous one ended
                                                    Marker5 lastMarker = (Marker5) CollectionUtils.last(markers);
                                                    int lastIndex = ListUtils3.getLastIndex(markers);
                                                    long segmentStart = lastMarker.tap;
                                                    // A negative start byte means the marker has no
                                                    // start of its own. It then starts where the
                                                    // previous marker ended, or at byte 0 for the first
                                                    // marker.
                                                    if (segmentStart < 0L) {
                                                        if (lastIndex > 0) {
                                                            segmentStart = ((Marker5) markers.get(lastIndex - 1)).end;
                                                        } else {
                                                            segmentStart = 0L;
                                                        }
                                                    }
                                                    int segmentId;
                                                    // Segment ids are taken under the encoder lock, so
                                                    // tasks never share an id.
                                                    synchronized (encoder.lock) {
                                                        segmentId = encoder.nextIndex;
                                                        encoder.nextIndex = segmentId + 1;
                                                    }
                                                    long segmentEnd = lastMarker.end;
                                                    // The segment flushes when the tail is included or
                                                    // the marker is flagged as last.
                                                    boolean flush = includeTail || lastMarker.saveAnyway;
                                                    // The pending count goes up before the task is
                                                    // submitted, so finish() cannot see zero while the
                                                    // task is still queued.
                                                    encoder.pendingTasks.incrementAndGet();
                                                    SegmentEncodeTask segmentTask = new SegmentEncodeTask(encoder, segmentId, segmentStart, segmentEnd, lastMarker, flush);
                                                    encoder.executor.execute(segmentTask);
                                                    // Audio recorded after the last marker goes into one more segment
                                                    if (includeTail && recordFile.length() - lastMarker.end > 0L) {
                                                        int tailId;
                                                        synchronized (encoder.lock) {
                                                            tailId = encoder.nextIndex++;
                                                        }
                                                        int segmentIndex = lastMarker.durationSec;
                                                        long tailStart = lastMarker.end;
                                                        long markerStart = lastMarker.tap;
                                                        boolean isLast = lastMarker.saveAnyway;
                                                        Marker5 tailMarker = new Marker5(tailStart, segmentIndex, markerStart, isLast);
                                                        long length = recordFile.length();
                                                        encoder.pendingTasks.incrementAndGet();
                                                        SegmentEncodeTask tailTask = new SegmentEncodeTask(encoder, tailId, tailStart, length, tailMarker, true);
                                                        encoder.executor.execute(tailTask);
                                                    }
                                                    encoder.finish();
                                                    finalizeIncremental = encoder.isReady();
                                                }
                                            }
                                            Mp3Transcoder.logTransferTiming(finalizeStart, "incremental-finalize", "ready=" + finalizeIncremental);
                                            // The executor is shut down and the encoder reference
                                            // cleared after use, so a later finalize cannot reuse
                                            // it.
                                            encoder.executor.shutdownNow();
                                            recordController.incrementalProcessor = null;
                                        } else {
                                            encoder.executor.shutdownNow();
                                            recordController.incrementalProcessor = null;
                                            finalizeIncremental = false;
                                        }
                                    }
                                } else {
                                    finalizeIncremental = false;
                                }
                            } else {
                                finalizeIncremental = false;
                            }
                            // When the incremental output is not used, the trim session is
                            // snapshotted again before it is cleared.
                            if (autoRecordFloatUiController.autoRecord && !finalizeIncremental) {
                                autoRecordFloatUiController.recordController.trimSession.snapshot();
                            }
                            DiagnosticRequest trimSession = autoRecordFloatUiController.recordController.trimSession;
                            // Markers and the tail flag are reset under the session lock once they
                            // have been used.
                            synchronized (trimSession.lock) {
                                ((ArrayList) trimSession.markers).clear();
                                trimSession.trimmed = false;
                            }
                            Mp3Transcoder.logTransferTiming(startTransferTiming, "transfer-prep", "incremental=" + finalizeIncremental);
                            Logger3.info("AutoRecordFloatUiController 开始 PCM -> MP3 转码 taskId=" + autoRecordFloatUiController.taskId + " incremental=" + finalizeIncremental);
                            // The transfer is told whether incremental output is usable. The
                            // completion task is attached before the coroutine starts.
                            AudioTransferUtil audioTransferUtil = new AudioTransferUtil(autoRecordFloatUiController.taskId, finalizeIncremental);
                            ActionTask actionTask = new ActionTask(7, autoRecordFloatUiController);
                            ValueProvider2 scope2 = autoRecordFloatUiController.transferScope;
                            Checks.checkParam(scope2, "scope");
                            audioTransferUtil.job = actionTask;
                            CoroutineLauncher.launch(scope2, Dispatchers3.IO, 0, new AudioTransferCoroutine(audioTransferUtil, scope2, null), 2);
                        } else {
                            autoRecordFloatUiController.setRecording(false);
                        }
                    } else {
                        autoRecordFloatUiController.setRecording(true);
                        // The record time counts from the start (1), not again on a pause (2).
                        if (requestCode == 1) {
                            autoRecordFloatUiController.timer.start();
                        }
                    }
                    if (!TextUtils.isEmpty(msg)) {
                        Logger3.warn(msg);
                    }
                }
                return unit;
            }
            case 9: {
                int requestCode2 = ((Integer) obj).intValue();
                String msg2 = (String) obj2;
                Checks.checkParam(msg2, "message");
                RecordPresenter recordPresenter = (RecordPresenter) this.owner;
                // After release, status callbacks are dropped without logging.
                if (!((AtomicBoolean) recordPresenter.released).get()) {
                    // Status 1 means recording and status 3 means complete. Every other status
                    // means not recording.
                    if (requestCode2 == 0) {
                        recordPresenter.setRecording(false);
                    } else if (requestCode2 != 1) {
                        if (requestCode2 != 3) {
                            recordPresenter.setRecording(false);
                        } else if (!((AtomicBoolean) recordPresenter.started).compareAndSet(false, true)) {
                            return unit;
                        } else {
                            ((CourseRecorder) recordPresenter.recorder).stopped.set(true);
                            View view5 = (View) recordPresenter.controlView;
                            if (view5 != null) {
                                view5.setVisibility(8);
                            }
                            View view6 = (View) recordPresenter.actionView;
                            if (view6 != null) {
                                view6.setEnabled(false);
                            }
                            ImageView imageView = (ImageView) recordPresenter.iconView;
                            if (imageView != null) {
                                imageView.setEnabled(false);
                            }
                            AudioVolumeBarsView audioVolumeBarsView2 = (AudioVolumeBarsView) recordPresenter.waveView;
                            if (audioVolumeBarsView2 != null) {
                                audioVolumeBarsView2.reset();
                            }
                            ToastFeedback.showTransferStarted();
                            String taskId = recordPresenter.taskId;
                            Checks.checkParam(taskId, "taskId");
                            // The last-modified time of the task's transfer directory is passed to
                            // the resume coroutine.
                            long lastModified = new File(PathUtils.joinPath(AppDirs.transferDir, taskId)).lastModified();
                            ActionTask actionTask = new ActionTask(17, recordPresenter);
                            ResumeCoroutine resumeCoroutine = new ResumeCoroutine(taskId, lastModified, actionTask, null);
                            CoroutineScopeImpl coroutineScopeImpl = WaveformLoader2.sCallback;
                            // The app-wide coroutine scope must be set up before any completion.
                            // Without it this throws instead of dropping the transfer.
                            if (coroutineScopeImpl != null) {
                                CoroutineLauncher.launch(coroutineScopeImpl, null, 0, resumeCoroutine, 3);
                            } else {
                                throw new IllegalStateException("AppCoroutineScope 未初始化，请在 Application.onCreate 中调用 init()".toString());
                            }
                        }
                    } else {
                        recordPresenter.setRecording(true);
                    }
                    if (!StringUtils.isEmpty(msg2)) {
                        Logger3.warn(msg2);
                    }
                }
                return unit;
            }
            case 10:
                return selectItem(obj, obj2);
            case 11:
                return onStatusUpdate(obj, obj2);
            default: {
                String timeString = (String) obj;
                long stopDuration = ((Long) obj2).longValue();
                int i10 = RecordConfigActivity.DEFAULT_SOURCE_TYPE;
                Checks.checkParam(timeString, "showTime");
                RecordConfigActivity recordConfigActivity = (RecordConfigActivity) this.owner;
                RecordConfigBinding recordConfigBinding = recordConfigActivity.binding;
                if (recordConfigBinding == null) {
                    Checks.throwUninit("binding");
                    throw null;
                }
                recordConfigBinding.timeView.setText(timeString);
                recordConfigActivity.setClockTime(timeString);
                // The shown clock text and the stop duration are kept together, so the label
                // always matches the stored setting.
                recordConfigActivity.getRecordConfig().setClockStopDuration(stopDuration);
                return unit;
            }
        }
    }

    private final Object selectItem(Object obj, Object obj2) {
        int index = ((Integer) obj).intValue();
        boolean z = ((Boolean) obj2).booleanValue();
        ExportFragmentViewModel exportViewModel = ((ExportFragment) this.owner).getExportViewModel();
        ListItem listItem = (ListItem) CollectionUtils.getOrNull(index, ((ListUiState) exportViewModel.listUiState.getValue()).items);
        // An index outside the current items shows the same toast as a mixed selection.
        if (listItem != null) {
            SelectionType selectionType;
            if (listItem instanceof FileListItem) {
                selectionType = SelectionType.FILE;
            } else {
                // Only file and folder items are expected in the list. Any other item type throws.
                if (!(listItem instanceof FolderListItem)) {
                    throw new IllegalStateSignal();
                }
                selectionType = SelectionType.FOLDER;
            }
            // Files and folders cannot be selected together
            MutableStateFlow selectionState;
            // Turning a selection on is refused when something of the other kind, file or folder,
            // is already selected. Turning it off is always allowed.
            if (z && (selectionState = exportViewModel.selectionType).getValue() != SelectionType.NONE && selectionState.getValue() != selectionType) {
                int str_export_select_mixed_not_allowed = StringIds.str_export_select_mixed_not_allowed;
                CxwkApplication application = CxwkApplication.instance;
                PathUtils.showToastRes(str_export_select_mixed_not_allowed, "getString(...)");
            } else {
                CoroutineLauncher.launch(ScopeExtensions.scopeOf(exportViewModel), null, 0, new SyncJob(exportViewModel, index, z, null), 3);
            }
        } else {
            int str_export_select_mixed_not_allowed2 = StringIds.str_export_select_mixed_not_allowed;
            CxwkApplication application = CxwkApplication.instance;
            PathUtils.showToastRes(str_export_select_mixed_not_allowed2, "getString(...)");
        }
        return Unit.INSTANCE;
    }

    private final Object onStatusUpdate(Object obj, Object obj2) {
        int status = ((Integer) obj).intValue();
        String msg = (String) obj2;
        Checks.checkParam(msg, "message");
        FreeRecordFloatUiController freeRecordFloatUiController = (FreeRecordFloatUiController) this.owner;
        // After release, status callbacks are only logged.
        if (freeRecordFloatUiController.released.get()) {
            PathUtils.logWithStatus("FreeRecordFloatUiController 忽略已释放后的状态回调 status=", status);
        } else {
            if (status == 0) {
                freeRecordFloatUiController.setRecording(false);
            } else if (status == 1) {
                freeRecordFloatUiController.setRecording(true);
            } else if (status == 2) {
                freeRecordFloatUiController.setRecording(false);
            } else if (status == 3) {
                // Completion is handled once. A repeat returns without logging the message.
                if (!freeRecordFloatUiController.started.compareAndSet(false, true)) {
                    return Unit.INSTANCE;
                }
                // Stop is requested from the record controller before the views switch over.
                freeRecordFloatUiController.recordController.stopped.set(true);
                View recordingLayout = freeRecordFloatUiController.recordingLayout;
                if (recordingLayout != null) {
                    recordingLayout.setVisibility(View.GONE);
                }
                View readyLayout = freeRecordFloatUiController.readyLayout;
                if (readyLayout != null) {
                    readyLayout.setVisibility(View.GONE);
                }
                View closeIcon = freeRecordFloatUiController.closeIcon;
                if (closeIcon != null) {
                    closeIcon.setEnabled(false);
                }
                View startIcon = freeRecordFloatUiController.startIcon;
                if (startIcon != null) {
                    startIcon.setEnabled(false);
                }
                AudioVolumeBarsView audioVolumeBarsView = freeRecordFloatUiController.waveView;
                if (audioVolumeBarsView != null) {
                    audioVolumeBarsView.reset();
                }
                ToastFeedback.showTransferStarted();
                String taskId = freeRecordFloatUiController.taskId;
                Checks.checkParam(taskId, "taskId");
                // The last-modified time of the task's record directory is passed to the
                // coroutine.
                long lastModified = new File(PathUtils.joinPath(AppDirs.recordDir, taskId)).lastModified();
                ActionTask actionTask = new ActionTask(24, freeRecordFloatUiController);
                FreeRecordCoroutine freeRecordCoroutine = new FreeRecordCoroutine(taskId, lastModified, actionTask, null);
                CoroutineScopeImpl coroutineScopeImpl = WaveformLoader2.sCallback;
                if (coroutineScopeImpl != null) {
                    CoroutineLauncher.launch(coroutineScopeImpl, null, 0, freeRecordCoroutine, 3);
                } else {
                    throw new IllegalStateException("AppCoroutineScope 未初始化，请在 Application.onCreate 中调用 init()".toString());
                }
            } else {
                freeRecordFloatUiController.setRecording(false);
            }
            if (!StringUtils.isEmpty(msg)) {
                Logger3.warn(msg);
            }
        }
        return Unit.INSTANCE;
    }
}
