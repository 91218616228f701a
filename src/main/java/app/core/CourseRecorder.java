/*
 * Drives one course audio recording for a service. start checks the state, the audio permission
 * and, for source type 1, a media projection. It then opens 24 kHz mono 16-bit AudioRecord
 * instances and hands them to MicRecordSession (type 0, microphone only) or CourseRecordByMixUtil
 * (type 1, microphone plus captured playback) on a background executor. stop halts the records,
 * clears the running flag, waits on the session's latch and then releases. Outcomes go through
 * notifyStateChanged, which stores the state and delivers it to the callback on the main thread;
 * the states used here are 0 after construction, -1 error, 1 recording and 3 stopped.
 */
package app.core;

import android.Manifest;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;

import com.ab.main.ui.module.courserecord.CourseRecordConfigVo;
import com.ab.main.ui.server.CourseRecordService;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class CourseRecorder {
    /**
     * Receives (state, message); while it is null, state changes are only stored.
     */
    public SuspendFunction2 callback;
    public Action2 progressListener;
    public final CourseRecordByMixUtil mixUtil;
    public final MicRecordSession micUtil;
    public final Handler mainHandler;
    public final AtomicBoolean stopped;
    public final AtomicLong elapsedMillis;
    /**
     * Last state passed to notifyStateChanged; start proceeds only from 0 or -1, and stop returns
     * at once when it is 3.
     */
    public int state;
    public final CourseRecordService service;
    public final CourseRecordConfigVo config;
    public final String taskId;

    public CourseRecorder(CourseRecordService courseRecordService, CourseRecordConfigVo vo, String taskId) {
        Intrinsics.checkNotNullParameter(courseRecordService, "recordService");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        this.service = courseRecordService;
        this.config = vo;
        this.taskId = taskId;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.stopped = new AtomicBoolean(false);
        this.elapsedMillis = new AtomicLong(0L);
        this.micUtil = new MicRecordSession(taskId);
        // The mic volume percent is read from the config once, here at construction.
        this.mixUtil = new CourseRecordByMixUtil(courseRecordService, taskId, vo.mixMicVolumePercent());
        this.state = 0;
    }

    public final void notifyStateChanged(int newState, String message) {
        this.state = newState;
        SuspendFunction2 suspendFunction2 = this.callback;
        if (suspendFunction2 == null) {
            return;
        }
        // On the main thread the callback runs immediately; from any other thread it is posted to
        // the main handler, so the caller returns before it runs.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            suspendFunction2.invoke(this.state, message);
        } else {
            this.mainHandler.post(new SwitchRunnable(suspendFunction2, this, message, 3));
        }
    }

    public final void start() {
        int sourceType = this.config.getSourceType();
        // Returns without any callback when the recorder is already at state 1 or 3, or when the
        // source type is neither 0 nor 1.
        if ((this.state != 0 && this.state != -1) || (sourceType != 0 && sourceType != 1)) {
            return;
        }
        if (!Permissions.isGranted(this.service, Manifest.permission.RECORD_AUDIO)) {
            notifyStateChanged(-1, Contexts.app().getString(StringIds.str_record_permission_tip));
            return;
        }
        MediaProjection projection = this.service.projection;
        // Playback capture needs the service's MediaProjection; without one, type 1 fails with
        // state -1.
        if (sourceType == 1 && projection == null) {
            notifyStateChanged(-1, Contexts.app().getString(StringIds.str_record_system_lack_tip));
            return;
        }
        // getMinBufferSize returns a negative error code for an unsupported format; that is turned
        // into an exception so the catch below reports an init failure.
        int bufferSize = AudioRecord.getMinBufferSize(24000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            if (bufferSize <= 0) {
                throw new IllegalStateException("minBufferSize=" + bufferSize);
            }
            if (sourceType == 0) {
                // The buffer size and buffer are set before running is set and the task is
                // submitted.
                this.micUtil.bufferSize = bufferSize;
                this.micUtil.buffer = new byte[bufferSize];
                this.micUtil.record = openRecord(new AudioRecord(MediaRecorder.AudioSource.MIC, 24000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize));
                this.micUtil.running = true;
                BackgroundExecutor.execute(new TaggedTask(15, this.micUtil));
            } else {
                this.mixUtil.bufferSize = bufferSize;
                this.mixUtil.primaryRecord = openRecord(new AudioRecord(MediaRecorder.AudioSource.MIC, 24000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize));
                // Playback is captured only for the media, unknown and game usages added here.
                AudioPlaybackCaptureConfiguration capture = new AudioPlaybackCaptureConfiguration.Builder(projection)
                        .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                        .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                        .addMatchingUsage(AudioAttributes.USAGE_GAME)
                        .build();
                AudioFormat format = new AudioFormat.Builder().setSampleRate(24000).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_IN_MONO).build();
                // The capture record uses the same rate, encoding, channel mask and buffer size as
                // the mic record, so both streams share one PCM format.
                this.mixUtil.secondaryRecord = openRecord(new AudioRecord.Builder().setAudioPlaybackCaptureConfig(capture).setAudioFormat(format).setBufferSizeInBytes(bufferSize).build());
                this.mixUtil.running.set(true);
                BackgroundExecutor.execute(new TaggedTask(16, this.mixUtil));
            }
        } catch (RuntimeException e) {
            Logger3.w("==>>CourseRecorder 录制启动失败: " + e);
            // openRecord has already released the record that failed, and that record was never
            // assigned. The records that did open are released here and every slot is cleared,
            // which leaves start callable again from state -1.
            AudioRecord[] opened = {this.micUtil.record, this.mixUtil.primaryRecord, this.mixUtil.secondaryRecord};
            for (AudioRecord record : opened) {
                if (record != null) {
                    record.release();
                }
            }
            this.micUtil.record = null;
            this.mixUtil.primaryRecord = null;
            this.mixUtil.secondaryRecord = null;
            notifyStateChanged(-1, Contexts.app().getString(StringIds.str_record_init_error_tip));
            return;
        }
        // Reached only after the records started; state 1 means recording.
        notifyStateChanged(1, "");
    }

    /**
     * Starts the record only if construction initialized it. On any runtime failure the record is
     * released before the exception propagates, so the caller does not receive it.
     */
    private static AudioRecord openRecord(AudioRecord record) {
        try {
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord not initialized");
            }
            record.startRecording();
            return record;
        } catch (RuntimeException e) {
            record.release();
            throw e;
        }
    }

    public final void stop() {
        // A recorder that never started still goes through the cleanup below and reaches state 3.
        if (this.state == 3) {
            return;
        }
        int sourceType = this.config.getSourceType();
        if (sourceType != 0) {
            if (sourceType == 1) {
                CourseRecordByMixUtil courseRecordByMixUtil = this.mixUtil;
                // When the mixer is not running there is nothing to stop; it is only reset and its
                // listener dropped.
                if (!courseRecordByMixUtil.running.get()) {
                    courseRecordByMixUtil.reset();
                    courseRecordByMixUtil.listener = null;
                } else {
                    AudioRecord primaryRecord = courseRecordByMixUtil.primaryRecord;
                    AudioRecord secondaryRecord = courseRecordByMixUtil.secondaryRecord;
                    // Each record is stopped separately, so an IllegalStateException from one does
                    // not skip the other.
                    if (primaryRecord != null) {
                        try {
                            primaryRecord.stop();
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    if (secondaryRecord != null) {
                        try {
                            secondaryRecord.stop();
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    // The records are stopped, running is cleared and the latch is awaited before
                    // anything is released, so release waits for the background task unless the
                    // 5-second wait times out; a timeout is only logged.
                    courseRecordByMixUtil.running.set(false);
                    try {
                        if (!courseRecordByMixUtil.finishedLatch.await(5L, TimeUnit.SECONDS)) {
                            Logger3.w("==>>CourseRecordByMixUtil 等待落盘线程超时");
                        }
                    } catch (InterruptedException ignored) {
                        // Restores the interrupt flag so callers further up still see the
                        // interruption.
                        Thread.currentThread().interrupt();
                    }
                    if (primaryRecord != null) {
                        try {
                            primaryRecord.release();
                        } catch (Exception ignored) {
                        }
                    }
                    if (secondaryRecord != null) {
                        try {
                            secondaryRecord.release();
                        } catch (Exception ignored) {
                        }
                    }
                    courseRecordByMixUtil.primaryRecord = null;
                    courseRecordByMixUtil.secondaryRecord = null;
                    courseRecordByMixUtil.reset();
                    courseRecordByMixUtil.listener = null;
                }
            }
        } else {
            MicRecordSession courseRecordByMicUtil = this.micUtil;
            // Not running: any leftover record is released and the slot is cleared.
            if (!courseRecordByMicUtil.running) {
                AudioRecord idleRecord = courseRecordByMicUtil.record;
                if (idleRecord != null) {
                    try {
                        idleRecord.release();
                    } catch (Exception ignored) {
                    }
                }
                courseRecordByMicUtil.record = null;
            } else {
                AudioRecord micRecord = courseRecordByMicUtil.record;
                if (micRecord != null) {
                    try {
                        micRecord.stop();
                    } catch (IllegalStateException ignored) {
                    }
                    courseRecordByMicUtil.running = false;
                    try {
                        // The mic path waits up to 3 seconds; on timeout it logs a warning and
                        // releases anyway.
                        if (!courseRecordByMicUtil.latch.await(3L, TimeUnit.SECONDS)) {
                            Logger3.w("==>>CourseRecordByMicUtil 等待落盘线程超时");
                        }
                    } catch (InterruptedException ignored) {
                        Thread.currentThread().interrupt();
                    }
                    try {
                        micRecord.release();
                    } catch (Exception ignored) {
                    }
                } else {
                    courseRecordByMicUtil.running = false;
                }
                courseRecordByMicUtil.record = null;
            }
        }
        // Every path past the state check ends here with state 3 and an empty message, including
        // source types other than 0 and 1.
        notifyStateChanged(Integer.valueOf(3).intValue(), "");
    }
}
