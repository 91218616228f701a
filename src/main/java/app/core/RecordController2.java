/*
 * Runs one recording task for its service. start picks playback capture through a MediaProjection
 * or microphone capture from the config's source type, builds and starts an AudioRecord, reports
 * the outcome through a ResultCallback, and hands reading to a background task. Each state code
 * goes through setState, which copies it into three fields and delivers it to stateCallback on the
 * main thread. When ding trimming is enabled for system capture, markTap and appendMarker take
 * byte positions from the system recorder and feed them to a trim session and to an incremental
 * processor, and start resets both on each run. stop ends capture on the recorder for the
 * configured source and sets state 3 unless it is already 3.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.ab.main.ui.bean.vo.RecordConfigVo;
import com.ab.main.ui.server.RecordService;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 录音控制器，由 RecordService 使用，管理录音生命周期（系统内录/麦克风）及微信叮声裁剪的 marker 状态。
 */
public final class RecordController2 {

    /**
     * The system recorder also uses this service as the Context for MediaProjectionManager and for
     * the permission checks.
     */
    public final RecordService recordService;
    public final RecordConfigVo recordConfig;
    public final String taskId;

    /**
     * Lets setState deliver state callbacks on the main thread when it is called from another
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The markers list and trimmed flag of this session are changed under its lock: start clears
     * them and appendMarker adds to them.
     */
    public final DiagnosticRequest trimSession = new DiagnosticRequest(14, (byte) 0);
    public final AtomicBoolean trimTriggered = new AtomicBoolean(false);
    public final AtomicBoolean stopped = new AtomicBoolean(false);

    /**
     * Receives (state, errMsg) from setState; while it is null, state changes are only stored.
     */
    public SuspendFunction2 stateCallback;
    /**
     * Codes used here: 0 ready, -1 error, 3 complete; 1 and 2 count as running in isRunning.
     */
    public int state;
    /**
     * setState writes state, status and code together, so all three hold the same value.
     */
    public int status;
    public Integer code;
    public final AtomicBoolean finalized = new AtomicBoolean(false);

    public final SystemAudioRecorder systemRecorder;
    public final MicAudioRecorder micRecorder;

    /**
     * Wall-clock milliseconds, set just before either recorder is set up in start.
     */
    public final AtomicLong recordStartTime = new AtomicLong(0L);

    /**
     * Byte position stored by markTap, or -1 when no tap is pending; appendMarker reads it and
     * resets it to -1.
     */
    public volatile long lastTapTime = -1L;

    /**
     * Replaced on each start with trimming enabled; the old processor's executor is shut down
     * first.
     */
    public IncrementalMarkerProcessor incrementalProcessor;

    public Action2 action;

    /**
     * recordConfigVo is not null-checked, but it is dereferenced right away to build both
     * recorders, so a null config throws NullPointerException here.
     */
    public RecordController2(RecordService recordService, RecordConfigVo recordConfigVo, String taskId) {
        Checks.checkNotNullParameter(recordService, "recordService");
        Checks.checkNotNullParameter(taskId, "taskId");

        this.recordService = recordService;
        this.recordConfig = recordConfigVo;
        this.taskId = taskId;
        // Both recorders are built up front; start and stop use only the one that matches the
        // source type.
        this.systemRecorder = new SystemAudioRecorder(recordService, taskId, recordConfigVo.excludeUiSonificationFromCapture(), recordConfigVo.shouldStreamEncodeWhileRecording());
        this.micRecorder = new MicAudioRecorder(taskId, recordConfigVo.shouldStreamEncodeWhileRecording());
        // 0 is the ready state, so start may run.
        this.state = 0;
    }

    /**
     * Runs only from ready (0) or error (-1). A wrong state or a missing projection Intent is
     * reported through setState(-1); other failures go to the ResultCallback as FALSE with a
     * message, and success sends TRUE with "" before the reading task is queued.
     */
    public final void start() {
        int i = this.state;
        int str_record_system_lack_tip_res = StringIds.str_record_system_lack_tip;
        // 仅在就绪(0)或出错(-1)状态下允许开始
        if (i != 0 && i != -1) {
            // Any other state, running or complete, is turned into an error state instead of
            // starting a second capture.
            String message = Contexts.app().getString(str_record_system_lack_tip_res);
            setState(-1, message);
            Logger3.log("==>>状态错误!,非准备好状态");
            return;
        }
        Logger3.log("录制==============执行开始命令");

        // Clears what a previous run left, so markers and byte positions for this run count from
        // zero.
        if (this.state != 2 && this.recordConfig.shouldPostProcessRemoveWeChatDing()) {
            DiagnosticRequest session = this.trimSession;
            // Cleared under the session lock so an appendMarker running at the same time cannot
            // add to a half-cleared list.
            synchronized (session.lock) {
                ((ArrayList) session.markers).clear();
                session.trimmed = false;
            }
            Logger3.log("WeChatDingTrimSession reset");
            this.trimTriggered.set(false);
            IncrementalMarkerProcessor processor = this.incrementalProcessor;
            if (processor != null) {
                // shutdownNow drops the old processor's queued marker tasks, so they do not run
                // alongside those of the new processor.
                processor.executor.shutdownNow();
            }
            this.incrementalProcessor = new IncrementalMarkerProcessor(this.taskId);
            String str = this.taskId;
            Checks.checkNotNullParameter(str, "taskId");
            // Both files sit in recordDir/taskId; deleting them keeps a later trim from reading
            // entries left by an earlier run of the same task id.
            File taskDir = new File(PathUtils.concat(StoragePaths.recordDir, str));
            File markerFile = new File(taskDir, "wechat_ding_markers.txt");
            File flagFile = new File(taskDir, "wechat_ding_incomplete.flag");
            markerFile.delete();
            flagFile.delete();
        }

        int res;
        // Source type 0 selects system playback capture; any other value selects the microphone.
        if (this.recordConfig.getRecordSourceType() == 0) {
            Logger3.log("==>>开始系统内录");
            // Without the permission Intent no MediaProjection can be created, so the state goes
            // straight to -1 and the recorder is left untouched.
            if (this.recordConfig.getSystemRecordIntent() == null) {
                Logger3.log("==>>缺少内录参数");
                res = str_record_system_lack_tip_res;
                String message = Contexts.app().getString(res);
                setState(-1, message);
                return;
            }
            this.recordStartTime.set(System.currentTimeMillis());
            SystemAudioRecorder target = this.systemRecorder;
            RecordCallback recordCallback = new RecordCallback(this, 0);
            target.recordThread = recordCallback;

            SystemAudioRecorder recorder = this.systemRecorder;
            int systemRecordResultCode = this.recordConfig.getSystemRecordResultCode();
            Intent systemRecordIntent = this.recordConfig.getSystemRecordIntent();
            Checks.checkNotNull(systemRecordIntent);
            ResultCallback resultCallback = new ResultCallback(this, 0);
            // A new latch for each start; every failure path below counts it down once, so it
            // stays open only when capture actually starts.
            recorder.flushLatch = new CountDownLatch(1);
            Context context = recorder.recordService;
            MediaProjectionManager systemService = context.getApplicationContext().getSystemService(MediaProjectionManager.class);
            MediaProjection mediaProjection;
            String errMsg;
            // 创建 MediaProjection，失败时得到错误提示
            projectionInit:
            {
                // A caught exception leaves the labeled block with errMsg set and
                // projectionStarted false; SecurityException maps to the lack-of-permission
                // message and IllegalStateException to the init-error message.
                try {
                    if (systemService == null) {
                        Checks.throwUninitializedPropertyAccessException("mMediaProjectionManager");
                    }
                    mediaProjection = systemService.getMediaProjection(systemRecordResultCode, systemRecordIntent);
                    recorder.mediaProjection = mediaProjection;
                } catch (SecurityException e) {
                    ErrorLog.error("==>>RecordBySystemUtil 屏幕采集授权不可复用: ", e.getMessage());
                    recorder.mediaProjection = null;
                    recorder.projectionStarted = false;
                    res = StringIds.str_record_system_lack_tip;
                    errMsg = PathUtils.getString(res, "getString(...)");
                    break projectionInit;
                } catch (IllegalStateException e) {
                    ErrorLog.error("==>>RecordBySystemUtil MediaProjection 创建失败: ", e.getMessage());
                    recorder.mediaProjection = null;
                    recorder.projectionStarted = false;
                    res = StringIds.str_record_init_error_tip;
                    errMsg = PathUtils.getString(res, "getString(...)");
                    break projectionInit;
                }
                recorder.projectionStarted = true;
                if (mediaProjection != null) {
                    MediaProjectionCallback projectionCallback = new MediaProjectionCallback(recorder);
                    recorder.projectionCallback = projectionCallback;
                    // The callback is registered only on API 34 and above; on lower levels it is
                    // created and stored but not registered.
                    if (Build.VERSION.SDK_INT >= 34) {
                        mediaProjection.registerCallback(projectionCallback, recorder.mainHandler);
                    }
                }
                Logger3.log("==>>RecordBySystemUtil 内录 MediaProjection 已创建（appContext）");
                errMsg = null;
            }

            if (errMsg == null) {
                if (recorder.mediaProjection != null) {
                    MediaProjection mediaProjection2 = recorder.mediaProjection;
                    Checks.checkNotNull(mediaProjection2);
                    AudioPlaybackCaptureConfiguration.Builder builder = new AudioPlaybackCaptureConfiguration.Builder(mediaProjection2);
                    // keepAlive selects the narrow usage set, MEDIA and UNKNOWN only, which leaves
                    // UI sonification sounds out of the capture; otherwise six usages are matched,
                    // ASSISTANCE_SONIFICATION among them.
                    if (recorder.keepAlive) {
                        builder.addMatchingUsage(AudioAttributes.USAGE_MEDIA);
                        builder.addMatchingUsage(AudioAttributes.USAGE_UNKNOWN);
                        Logger3.log("==>>RecordBySystemUtil AudioPlaybackCapture 微信模式：仅 MEDIA/UNKNOWN，不录 UI 叮声");
                    } else {
                        builder.addMatchingUsage(AudioAttributes.USAGE_UNKNOWN);
                        builder.addMatchingUsage(AudioAttributes.USAGE_MEDIA);
                        builder.addMatchingUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING);
                        builder.addMatchingUsage(AudioAttributes.USAGE_ALARM);
                        builder.addMatchingUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION);
                        builder.addMatchingUsage(AudioAttributes.USAGE_GAME);
                        Logger3.log("==>>RecordBySystemUtil AudioPlaybackCapture 配置完成（含 UI 提示音通道）");
                    }
                    recorder.captureConfig = builder.build();
                }

                if (recorder.captureConfig != null) {
                    // 24000 Hz, mono, encoding 2 (16-bit PCM). getMinBufferSize returns a negative
                    // error code for unsupported parameters; that case is only logged and
                    // audioRecord is not built.
                    recorder.bufferSize = AudioRecord.getMinBufferSize(24000, AudioFormat.CHANNEL_IN_MONO, 2);
                    int minBufferSize = recorder.bufferSize;
                    if (minBufferSize <= 0) {
                        PathUtils.logValue("==>>RecordBySystemUtil 缓冲大小非法 minBufferSize=", minBufferSize);
                    } else {
                        short[] buffer = new short[minBufferSize];
                        AudioFormat format = new AudioFormat.Builder().setSampleRate(24000).setEncoding(2).setChannelMask(AudioFormat.CHANNEL_IN_MONO).build();
                        AudioRecord.Builder builder = new AudioRecord.Builder();
                        AudioPlaybackCaptureConfiguration audioPlaybackCaptureConfiguration = recorder.captureConfig;
                        Checks.checkNotNull(audioPlaybackCaptureConfiguration);

                        AudioRecord.Builder builder2 = builder.setAudioPlaybackCaptureConfig(audioPlaybackCaptureConfiguration).setAudioFormat(format);
                        // Without RECORD_AUDIO the AudioRecord is not built; the checks below then
                        // report the permission message.
                        if (Permissions.isGranted(context, android.Manifest.permission.RECORD_AUDIO)) {
                            try {
                                recorder.audioRecord = builder2.build();
                            } catch (UnsupportedOperationException e) {
                                recorder.audioRecord = null;
                                ErrorLog.error("==>>RecordBySystemUtil AudioRecord.Builder 不支持: ", e.getMessage());
                            } catch (IllegalArgumentException e) {
                                recorder.audioRecord = null;
                                ErrorLog.error("==>>RecordBySystemUtil AudioRecord.Builder 参数非法: ", e.getMessage());
                            }
                        }
                    }
                }

                // The checks run in order and the first match picks the message: no capture config
                // (for example a null projection), then missing permission, then a failed build.
                if (recorder.captureConfig == null) {
                    res = StringIds.str_record_system_low_tip;
                    errMsg = PathUtils.getString(res, "getString(...)");
                } else if (!Permissions.isGranted(context, android.Manifest.permission.RECORD_AUDIO)) {
                    res = StringIds.str_record_permission_tip;
                    errMsg = PathUtils.getString(res, "getString(...)");
                } else if (recorder.audioRecord == null) {
                    res = StringIds.str_record_init_error_tip;
                    errMsg = PathUtils.getString(res, "getString(...)");
                }
            }

            // Cleanup runs before the callback: the latch is released, then the record and the
            // projection, and only then is FALSE reported.
            if (errMsg != null) {
                Logger3.log("==>>RecordBySystemUtil 内录初始化失败: " + errMsg);
                recorder.flushLatch.countDown();
                recorder.releaseAudioRecord();
                recorder.releaseProjection();
                resultCallback.invoke(Boolean.FALSE, errMsg);
            } else {
                AudioRecord audioRecord = recorder.audioRecord;
                // A build can still give an AudioRecord that is not in STATE_INITIALIZED; only an
                // initialized one is started.
                if (audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    try {
                        audioRecord.startRecording();
                    } catch (IllegalStateException e) {
                        ErrorLog.error("==>>RecordBySystemUtil startRecording 失败: ", e.getMessage());
                        recorder.flushLatch.countDown();
                        recorder.releaseAudioRecord();
                        recorder.releaseProjection();
                        Boolean failed = Boolean.FALSE;
                        res = StringIds.str_record_init_error_tip;
                        String message = Contexts.app().getString(res);
                        resultCallback.invoke(failed, message);
                        return;
                    }
                    recorder.recording.set(true);
                    resultCallback.invoke(Boolean.TRUE, "");
                    // Reading runs on BackgroundExecutor, so start returns once the task is
                    // queued.
                    BackgroundExecutor.execute(new DispatchTask4(4, recorder)::run);
                } else {
                    Logger3.log("==>>RecordBySystemUtil 采集器未初始化");
                    recorder.flushLatch.countDown();
                    recorder.releaseAudioRecord();
                    recorder.releaseProjection();
                    Boolean failed = Boolean.FALSE;
                    res = StringIds.str_record_init_error_tip;
                    String message = Contexts.app().getString(res);
                    resultCallback.invoke(failed, message);
                }
            }
        } else {
            Logger3.log("==>>开始麦克风录制");
            this.recordStartTime.set(System.currentTimeMillis());

            MicAudioRecorder target = this.micRecorder;
            // Same setup as the system path: the record callback is attached before anything
            // starts.
            RecordCallback recordCallback = new RecordCallback(this, 1);
            target.recordCallback = recordCallback;

            MicAudioRecorder recorder = this.micRecorder;
            RecordService service = this.recordService;
            ResultCallback resultCallback = new ResultCallback(this, 1);
            Checks.checkNotNullParameter(service, "context");
            recorder.callback = resultCallback;
            recorder.flushLatch = new CountDownLatch(1);
            // 缺少权限时已回调失败，后面不再重复回调
            boolean permissionDenied = false;

            // Same 24000 Hz mono 16-bit format as system capture, so byte positions mean the same
            // thing for both sources.
            recorder.bufferSize = AudioRecord.getMinBufferSize(24000, AudioFormat.CHANNEL_IN_MONO, 2);
            int minBufferSize = recorder.bufferSize;
            if (minBufferSize <= 0) {
                PathUtils.logValue("==>>RecordByMicUtil 缓冲大小非法 minBufferSize=", minBufferSize);
            } else {
                short[] buffer = new short[minBufferSize];
                if (!Permissions.isGranted(service, android.Manifest.permission.RECORD_AUDIO)) {
                    Logger3.log("==>>麦克风录制-缺少录音权限");
                    SuspendFunction2 callback = recorder.callback;
                    if (callback != null) {
                        Boolean failed = Boolean.FALSE;
                        int strId = StringIds.str_record_permission_tip;
                        String message = Contexts.app().getString(strId);
                        callback.invoke(failed, message);
                    } else {
                        Checks.throwUninitializedPropertyAccessException("callback");
                    }
                    permissionDenied = true;
                } else {
                    // Source 1 is the microphone (MediaRecorder.AudioSource.MIC).
                    recorder.audioRecord = new AudioRecord(1, 24000, AudioFormat.CHANNEL_IN_MONO, 2, recorder.bufferSize);
                }
            }

            AudioRecord audioRecord2 = recorder.audioRecord;
            // Handles three cases: a bad buffer size, a missing permission, or a record that was
            // built but is not initialized. Any half-built record is stopped and released, with
            // its exceptions ignored.
            if (audioRecord2 == null || audioRecord2.getState() != AudioRecord.STATE_INITIALIZED) {
                AudioRecord audioRecord3 = recorder.audioRecord;
                recorder.audioRecord = null;
                if (audioRecord3 != null) {
                    try {
                        audioRecord3.stop();
                    } catch (IllegalStateException e) {
                    }
                    try {
                        audioRecord3.release();
                    } catch (Exception e) {
                    }
                }
                recorder.flushLatch.countDown();

                // With permission denied, failure was already reported above, so it is not
                // reported twice.
                if (!permissionDenied) {
                    Logger3.log("==>>RecordByMicUtil 采集器未初始化,录音失败");
                    Boolean failed = Boolean.FALSE;
                    int strId2 = StringIds.str_record_init_error_tip;
                    String message = Contexts.app().getString(strId2);
                    resultCallback.invoke(failed, message);
                }
            } else {
                try {
                    audioRecord2.startRecording();
                } catch (IllegalStateException e) {
                    ErrorLog.error("==>>RecordByMicUtil startRecording 失败: ", e.getMessage());
                    AudioRecord audioRecord4 = recorder.audioRecord;
                    recorder.audioRecord = null;
                    if (audioRecord4 != null) {
                        try {
                            audioRecord4.stop();
                        } catch (IllegalStateException e2) {
                        }
                        try {
                            audioRecord4.release();
                        } catch (Exception e3) {
                        }
                    }
                    recorder.flushLatch.countDown();

                    Boolean failed = Boolean.FALSE;
                    res = StringIds.str_record_init_error_tip;
                    String message = Contexts.app().getString(res);
                    resultCallback.invoke(failed, message);
                    return;
                }
                recorder.recording = true;
                resultCallback.invoke(Boolean.TRUE, "");
                BackgroundExecutor.execute(new DispatchTask4(3, recorder)::run);
            }
        }
    }

    /**
     * 停止录音并将状态置为完成
     */
    public final void stop() {
        // A second stop after completion is ignored, so the recorder's stop and the state callback
        // do not run twice.
        if (this.state == 3) {
            PathUtils.appendAndLog(new StringBuilder("==>>recordStop 忽略，已是 COMPLETE 状态 taskId="), this.taskId);
        } else {
            // A stop from ready or error still stops the recorder and sets state 3, even though
            // capture never began.
            if (this.recordConfig.getRecordSourceType() == 0) {
                this.systemRecorder.stop();
            } else {
                this.micRecorder.stop();
            }
            setState(3, "");
        }
    }

    public final boolean isRunning() {
        // 0, -1 and 3 count as not running.
        return state == 1 || state == 2;
    }

    public final boolean isRecording() {
        return isRunning();
    }

    /**
     * Stores the code first, then delivers it to the callback; Looper.myLooper() is null on a
     * thread without a looper, which never equals the main looper, so such calls are posted to the
     * main thread.
     */
    public final void setState(final int newState, final String errMsg) {
        this.state = newState;
        this.status = newState;
        this.code = newState;
        final SuspendFunction2 callback = this.stateCallback;
        if (callback == null) {
            return;
        }
        if (Checks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            callback.invoke(Integer.valueOf(this.state), errMsg);
        } else {
            this.mainHandler.post(new SwitchRunnable(callback, this, errMsg, 24));
        }
    }

    /** Marks a tap on a voice message at its place in the recording, in bytes (the trim reads a marker's tap as its segment's start byte). */
    public final void markTap() {
        // Flushes first so the position includes PCM that is still buffered; at 24000 Hz mono
        // 16-bit, 48000 bytes equal one second.
        systemRecorder.flushPcmBuffer();
        lastTapTime = systemRecorder.bytesWritten.get();
    }

    /**
     * 追加一条 marker（当前录音数据结束位置、时长、点击时间）到 trim 会话，
     * 已有多条 marker 时把倒数第二条提交给增量处理器。
     *
     * @param durationSec 时长（秒）
     */
    public final void appendMarker(int durationSec, boolean saveAnyway) {
        // Works only with ding trimming enabled on system capture; calls made while recording from
        // the microphone do nothing.
        if (!recordConfig.shouldPostProcessRemoveWeChatDing()) return;
        if (recordConfig.getRecordSourceType() != 0) return;

        systemRecorder.flushPcmBuffer();
        long endPos = systemRecorder.bytesWritten.get();
        // Taking the tap and resetting it to -1 pairs each tap with at most one marker; -1 means
        // this marker had no tap.
        long tapTime = lastTapTime;
        lastTapTime = -1L;
        DiagnosticRequest session = trimSession;
        if (endPos >= 0) {
            // The session keeps every marker for the whole recording; the processor below works on
            // them one at a time.
            synchronized (session.lock) {
                ((ArrayList) session.markers).add(new Marker5(endPos, durationSec, tapTime, saveAnyway));
            }
            int count = ((ArrayList) session.markers).size();
            Logger3.log("WeChatDingTrimSession appendMarker end=" + endPos + " tap=" + tapTime + " duration=" + durationSec + "s count=" + count);
        }
        // 增量处理：新增 marker 后提交倒数第二条 marker 的处理任务
        IncrementalMarkerProcessor processor = this.incrementalProcessor;
        // Each new marker submits the one before it. Example: A(end=48000, tap=-1) waits;
        // B(end=96000, tap=60000) submits A over 0..48000 because A has no tap and is first; C
        // then submits B over 60000..96000. If B had tap -1, its start would be A.end, 48000.
        if (processor != null) {
            Marker5 newMarker = new Marker5(endPos, durationSec, tapTime, saveAnyway);
            Marker5 previous;
            int index;
            long startPos;
            synchronized (processor.lock) {
                processor.markers.add(newMarker);
                if (processor.markers.size() < 2) {
                    Logger3.log("WeChatDingIncrementalProcessor 首条 marker end=" + endPos + "，等待下一条");
                    return;
                }
                int size = processor.markers.size();
                int previousIndex = size - 2;
                previous = (Marker5) processor.markers.get(previousIndex);
                // Incremented under the lock, so each submitted task gets its own consecutive
                // index.
                index = processor.nextIndex++;
                startPos = previous.tap;
                // 没有点击时间时，从更早一条 marker 的结束位置开始
                if (startPos < 0L) {
                    if (previousIndex > 0) {
                        startPos = ((Marker5) processor.markers.get(size - 3)).end;
                    } else {
                        startPos = 0L;
                    }
                }
            }
            boolean previousSaveAnyway = previous.saveAnyway;
            long previousEnd = previous.end;
            // Counted before submission, so the task is already included in the count by the time
            // it can run.
            processor.pendingTasks.incrementAndGet();
            MarkerTask task = new MarkerTask(processor, index, startPos, previousEnd, previous, previousSaveAnyway);
            processor.executor.execute(task);
        }
    }

    /**
     * Only the system recorder takes this callback; with a microphone source the call has no
     * effect.
     */
    public final void setSystemCallback(AdapterCallback callback) {
        if (this.recordConfig.getRecordSourceType() == 0) {
            this.systemRecorder.transferThread = callback;
        }
    }
}
