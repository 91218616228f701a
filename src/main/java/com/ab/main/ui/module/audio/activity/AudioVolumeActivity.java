/*
 * Screen for choosing one audio file, showing its name, size, duration and format, and picking a
 * volume multiplier from 0.1 to 3.0 on a 30-step SeekBar before applying it. A source arrives in
 * one of three ways: the "ENABLE_PATH" intent extra, a picker result in onActivityResult, or saved
 * instance state. The first two go through loadSource, which resets the preview and starts
 * AudioVolumeCoroutine. Saved state goes straight to applySelectedFile, which fills the edit view
 * and launches ApplyCoroutine. setViewState switches among EMPTY, EDIT and PROCESSING from the
 * shared fields sourcePath and applyInProgress, and returnResult ends the screen with the output
 * path.
 */
package com.ab.main.ui.module.audio.activity;

import app.core.ActionCallback3;
import app.core.ActionTask;
import app.core.ActivityAudioVolumeBinding;
import app.core.ActivityBinding2;
import app.core.AlertDialogBuilder;
import app.core.ApplyCoroutine;
import app.core.ApplyRunnable;
import app.core.AudioClipper;
import app.core.AudioFileUtils;
import app.core.AudioPreviewController;
import app.core.AudioVolumeCoroutine;
import app.core.BaseActivity;
import app.core.CoroutineLauncher;
import app.core.DrawableIds;
import app.core.DurationFormatter;
import app.core.ErrorLog;
import app.core.FloatMath;
import app.core.LifecycleScopes;
import app.core.Logger3;
import app.core.MathUtils;
import app.core.PathUtils;
import app.core.PreviewSourceFactory;
import app.core.ProtocolBottomBarUtils;
import app.core.SeekBarListener;
import app.core.StoragePermission;
import app.core.StringIds;
import app.core.StringUtils;
import app.core.ViewModelDelegate;
import app.core.ViewState3;
import app.core.VolumeActivityClickListener;
import app.core.VolumeRange;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import kotlinx.coroutines.Job;

/**
 * 音频音量Activity
 * <p>
 * 选择音频 → 立即显示编辑界面 → 拖动SeekBar调节音量 → 应用修改
 */
public final class AudioVolumeActivity extends BaseActivity {
    public static final int defaultIndex = 0;

    public ActivityAudioVolumeBinding binding;
    public AudioPreviewController previewController;
    public ViewModelDelegate bottomBarController;
    /**
     * Job that onDestroy cancels if it is set.
     */
    public Job jobHandle;
    /**
     * An empty string means no audio is selected; onCreate, confirmDiscard and onSaveInstanceState
     * all test for that.
     */
    public String sourcePath = "";
    /**
     * Shown in both the edit view and the processing view, and saved across recreation.
     */
    public String displayName = "";
    /**
     * Set by loadSource to the uppercased text after the last dot, or "AUDIO", and shown as the
     * last field of the meta line.
     */
    public String formatLabel = "";

    public long sourceFileSize;                // 音频文件字节数，用于"大小"展示
    public double durationSec;                     // 音频总时长（秒），用于"时长"展示
    public float volumeValue = 1f;             // 当前选中的音量（0.1~3.0）
    public boolean navigateToDetail;           // 子模块内继续后进入详情
    public boolean skipEnabled;                // 完成后直接保存或进入详情
    /**
     * While true, setViewState keeps the picker and edit controls disabled and confirmDiscard does
     * nothing; returnResult clears it.
     */
    public boolean applyInProgress;            // 应用恢复进行中

    /**
     * Neutral volume of 1.0, used as the restore fallback and as the reset value for a freshly
     * chosen file.
     */
    private static final float key_volume_value = 1.0f;

    /**
     * If either navigateToDetail or skipEnabled is set, opens AudioDetailActivity with the output
     * path and closes this screen. Otherwise it returns the path to the caller as a single
     * "FILE_PATH" string with result code 10001.
     */
    public static void returnResult(AudioVolumeActivity activity, String outputPath) {
        activity.applyInProgress = false;
        if (activity.navigateToDetail || activity.skipEnabled) {
            Intent intent = new Intent(activity, AudioDetailActivity.class);
            intent.putExtra("ENABLE_PATH", outputPath);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
            return;
        }

        Intent data = new Intent();
        data.putExtra("FILE_PATH", outputPath);
        // 10001 is the same result code that onActivityResult accepts from the file picker.
        activity.setResult(10001, data);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioVolumeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        BaseActivity.setupToolbar(this, StringIds.str_btn_audio_volume, binding.toolbarLayout, false, 12);
        // Read from the intent first; on recreation, a saved value later overrides it.
        navigateToDetail = getIntent().getBooleanExtra(
                "key_volume_navigate_to_detail", false);
        skipEnabled = getIntent().getBooleanExtra("SKIP", false);

        ((ImageView) binding.previewCard.previewImage).setImageResource(DrawableIds.ic_audio_volume);
        binding.previewCard.emptyHintTv.setText(StringIds.str_volume_empty_preview_hint);
        binding.previewCard.emptyTapHintTv.setText(StringIds.str_volume_empty_tap_hint);
        ((TextView) binding.previewCard.sectionTitleTv).setText(StringIds.str_volume_preview_section);

        previewController = new AudioPreviewController(
                this, PreviewSourceFactory.bindPreviewViews(ActivityBinding2.bind(binding.previewCard.rootCard)), "AudioVolumeActivity",
                null, new ActionTask(6, this), 8);
        // The controller is started before any source is set; applySelectedFile supplies the path
        // later.
        previewController.start();

        bottomBarController = ProtocolBottomBarUtils.attachBottomBarLayout(
                binding.bottomBarDividerView.getRoot(), binding.bottomBarContentLL, binding.editStateLL);

        // Indices 0 to 3 on VolumeActivityClickListener pick which action runs for each view.
        binding.emptyAudioInfoLL.setOnClickListener(new VolumeActivityClickListener(this, 0));
        binding.previewCard.previewButton.setOnClickListener(new VolumeActivityClickListener(this, 1));
        // 重新选择
        binding.rechooseTV.setOnClickListener(new VolumeActivityClickListener(this, 2));

        // 应用修改
        binding.volumeApplyBtn.setOnClickListener(new VolumeActivityClickListener(this, 3));

        // 音量微调 SeekBar (0-29, 共30档, 0.1~3.0)
        binding.volumeFineSeekBar.setMax(29);
        // The listener turns SeekBar progress into volumeValue; updateVolumeDisplay writes the
        // reverse mapping.
        binding.volumeFineSeekBar.setOnSeekBarChangeListener(new SeekBarListener(3, this));

        // 恢复已保存的状态
        if (savedInstanceState != null) {
            // A missing key becomes "", which fails the check below, so no file is reloaded.
            String restoredPath = savedInstanceState.getString("key_volume_source_path");
            if (restoredPath == null) {
                restoredPath = "";
            }
            String finalRestoredPath = restoredPath;
            String restoredName = savedInstanceState.getString("key_volume_source_display_name");
            displayName = restoredName != null ? restoredName : "";
            // Keeps the user's chosen volume, because applySelectedFile is called with restoreOnly
            // set to true.
            volumeValue = savedInstanceState.getFloat("key_volume_value",
                    AudioVolumeActivity.key_volume_value);
            navigateToDetail = savedInstanceState.getBoolean(
                    "key_volume_navigate_to_detail", navigateToDetail);
            // Only a non-empty path that ErrorLog reports as supported audio is re-applied;
            // otherwise sourcePath stays empty and the EMPTY state is shown below.
            if (!StringUtils.isNullOrEmpty(finalRestoredPath) && ErrorLog.isSupportedAudio(finalRestoredPath)) {
                applySelectedFile(finalRestoredPath, true);
            }
        }

        // 处理从Intent传入的路径自动加载
        String initPath = getIntent().getStringExtra("ENABLE_PATH");
        if (initPath == null) {
            initPath = "";
        }
        String finalInitPath = initPath;
        // The intent path is loaded only on first creation; on recreation the saved-state branch
        // above has already run. Example: with a restored path, sourcePath is non-empty, so
        // neither branch fires.
        if (savedInstanceState == null && !StringUtils.isNullOrEmpty(finalInitPath)) {
            String name = new File(finalInitPath).getName();
            // Flags value 4 has bit value 2 clear (4 & 2 = 0), so the name computed here is used
            // as it is.
            loadSource(this, finalInitPath, name, 4);
        } else if (StringUtils.isNullOrEmpty(sourcePath)) {
            setViewState(ViewState3.EMPTY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10001 with data is handled; only the first entry of the "FILE_PATH"
        // list is used, and a null or empty list gives "" and the not-found message.
        if (10001 == resultCode && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("FILE_PATH");
            String firstPath = (list != null && !list.isEmpty()) ? list.get(0) : "";
            String selectedPath = firstPath;
            if (StringUtils.isNullOrEmpty(selectedPath) || !ErrorLog.isSupportedAudio(selectedPath)) {
                PathUtils.showMessage(StringIds.str_file_not_find, "getString(...)");
                return;
            }
            // Flags value 6 sets bit value 2 (6 & 2 = 2), so loadSource replaces the null name
            // with the file's own name.
            loadSource(this, selectedPath, null, 6);
        }
    }

    // ==================== 加载 ====================

    // defaults 的第 2 位表示使用文件名作为显示名
    public static void loadSource(AudioVolumeActivity activity, String filePath, String savedName, int defaults) {
        // For example, 6 takes the file name and 4 keeps the name the caller passed.
        if ((defaults & 2) != 0) {
            savedName = new File(filePath).getName();
        }
        String name = savedName;
        // Clears the preview of any previous source before the new one is loaded.
        activity.previewController.reset();
        activity.displayName = name;
        String str = AudioFileUtils.getDisplayName(name);
        // The extension is uppercased with the default locale; an empty display name falls back to
        // "AUDIO".
        activity.formatLabel = str.length() > 0
                ? StringUtils.substringAfterLast(str, ".").toUpperCase(Locale.getDefault())
                : "AUDIO";
        // The rest of the load runs in AudioVolumeCoroutine on the activity's lifecycle scope,
        // with the path passed in.
        CoroutineLauncher.launch(LifecycleScopes.getScope(activity), null, 0,
                new AudioVolumeCoroutine(activity, false, filePath, null), 3);
    }

    // ==================== 应用选择 ====================

    public void applySelectedFile(String path, boolean restoreOnly) {
        sourcePath = path;
        File file = new File(sourcePath);
        // A missing file gives size 0, which updateMetaText shows as "--".
        sourceFileSize = file.exists() ? file.length() : 0;
        // The duration is reset, and updateMetaText(true) shows "--:--" until a later update.
        durationSec = 0;
        binding.audioNameTv.setText(displayName);
        binding.processingFileNameTv.setText(displayName);
        updateMetaText(true);
        setViewState(ViewState3.EDIT);
        // A new selection starts again at 1.0; a restore keeps the saved volume.
        if (!restoreOnly) {
            volumeValue = AudioVolumeActivity.key_volume_value;
        }
        updateVolumeDisplay();
        // Points the preview at the new path before ApplyCoroutine is launched.
        AudioPreviewController.setSource(previewController, sourcePath);

        CoroutineLauncher.launch(LifecycleScopes.getScope(this), null, 0, new ApplyCoroutine(this, null), 3);

        Logger3.log("AudioVolumeActivity: 已选择音频 path=" + sourcePath + " name=" + displayName
                + " restoreOnly=" + restoreOnly);
    }

    public void confirmDiscard() {
        // Proceeds only when no source is selected and no apply is running; then it asks for
        // storage permission and runs ApplyRunnable.
        boolean sourceMissing = StringUtils.isNullOrEmpty(sourcePath);
        if (!sourceMissing || applyInProgress) {
            return;
        }
        if (applyInProgress) return;
        StoragePermission.requestPermission(this, new ApplyRunnable(this, 0));
    }

    // ==================== 更新音量显示 ====================

    public void updateVolumeDisplay() {
        // The value is snapped to the volume step and formatted in Locale.US, so the decimal mark
        // is always a dot. Example: 1.5 gives "1.5".
        float displayValue = VolumeRange.INSTANCE.roundToStep(volumeValue);
        int tenth = FloatMath.roundToInt(displayValue * 10) % 10;
        String volumeText = (tenth == 0)
                ? String.format(Locale.US, "%.1f", Float.valueOf(displayValue))
                : String.format(Locale.US, "%.1f", Float.valueOf(displayValue));
        binding.currentVolumeTv.setText(getString(StringIds.str_volume_current_display, volumeText));
        binding.volumeApplyBtnText.setText(getString(StringIds.str_volume_apply_with_value, volumeText));

        // 同步SeekBar
        int targetProgress = MathUtils.clamp(
                FloatMath.roundToInt((VolumeRange.INSTANCE.roundToStep(volumeValue) - 0.1f) / 0.1f), 0, 29);
        // Progress is written only when it differs from the computed target.
        if (binding.volumeFineSeekBar.getProgress() != targetProgress) {
            binding.volumeFineSeekBar.setProgress(
                    MathUtils.clamp(FloatMath.roundToInt((VolumeRange.INSTANCE.roundToStep(volumeValue) - 0.1f) / 0.1f), 0, 29));
        }

        // 预览音量同步
        if (previewController.isPrepared()) {
            MediaPlayer player = previewController.getPlayer();
            if(player != null){
                previewController.applyVolume(player);
            }
        }
    }

    // ==================== 进度反馈 ====================

    public void updateExtractProgress(int percent) {
        // Activity finishing时跳过UI更新
        if (isFinishing()) {
            return;
        }
        // Clamped to 1..100, so 0 shows as 1 and 150 shows as 100.
        int safePercent = MathUtils.clamp(percent, 1, 100);
        binding.progressBar.setProgress(safePercent);
        binding.progressPercentTv.setText(getString(StringIds.str_video_extract_percent, safePercent));
    }

    // ==================== 界面状态 ====================

    public void setViewState(ViewState3 state) {
        // EMPTY shows the picker area, EDIT shows file info and settings, and PROCESSING shows
        // only the progress block.
        boolean isEmpty = state == ViewState3.EMPTY;
        boolean isEdit = state == ViewState3.EDIT;
        boolean isProcessing = state == ViewState3.PROCESSING;

        binding.editStateLL.setVisibility(isEmpty || isEdit ? View.VISIBLE : View.GONE);
        binding.processingStateLL.setVisibility(isProcessing ? View.VISIBLE : View.GONE);

        binding.volumeActionLL.setVisibility(isEmpty || isEdit ? View.VISIBLE : View.GONE);
        binding.emptyAudioInfoLL.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.audioInfoContentLL.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ((CardView) binding.previewCard.rootCard).setVisibility(isEmpty || isEdit ? View.VISIBLE : View.GONE);
        binding.settingsCard.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        previewController.setEditing(isEdit);

        // The action area is dimmed to 45% while no audio is selected.
        binding.volumeActionLL.setAlpha(isEmpty ? 0.45f : 1f);
        // PROCESSING keeps the screen on and blocks interaction; every other state clears that
        // flag.
        if (isProcessing) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setInteractionEnabled(!isProcessing);
        // Edit controls and preview apply are enabled only in EDIT when no apply is running.
        boolean editInteractive = isEdit && !applyInProgress;
        binding.emptyAudioInfoLL.setEnabled(isEmpty && !applyInProgress);
        binding.previewCard.previewButton.setEnabled(isEmpty && !applyInProgress);
        binding.rechooseTV.setEnabled(editInteractive);
        binding.volumeApplyBtn.setEnabled(editInteractive);
        binding.volumeFineSeekBar.setEnabled(editInteractive);
        previewController.setApplyEnabled(editInteractive);
        if (isProcessing) {
            // Each PROCESSING entry restarts the progress bar at 1%.
            updateExtractProgress(1);
        }
    }

    public void updateMetaText(boolean probeFailed) {
        // The duration is formatted in milliseconds; 2.5 s becomes 2500 ms. A failed probe or a
        // non-positive duration shows "--:--".
        String duration = (probeFailed || durationSec <= 0)
                ? "--:--"
                : DurationFormatter.formatDuration((long) (durationSec * 1000));
        String size = (sourceFileSize > 0) ? AudioFileUtils.formatFileSize(sourceFileSize) : "--";
        binding.audioMetaTv.setText(getString(StringIds.str_convert_meta, duration, size, formatLabel));
    }

    public void showErrorDialog(String content) {
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.setTitle(getString(StringIds.str_tip));
        // The dialog cannot be dismissed by back or an outside tap.
        builder.setCancelable(false);
        AudioClipper.showCommonDialog(this, content, builder, new ActionCallback3(11));
    }

    // ==================== 生命周期 ====================

    @Override
    public void onDestroy() {
        // Releases the bottom bar, cancels the job and releases the preview, all before
        // super.onDestroy.
        if (bottomBarController != null) {
            bottomBarController.release();
        }
        if (jobHandle != null) {
            jobHandle.cancel(null);
        }
        if (previewController != null) {
            previewController.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (previewController != null) {
            // Marks the preview inactive before pausing it; onResume does the reverse in the
            // opposite order.
            previewController.setActive(false);
            previewController.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (previewController == null) {
            return;
        }
        previewController.setActive(true);
        previewController.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved only when a source is selected, under the same keys onCreate reads back.
        if (!StringUtils.isNullOrEmpty(sourcePath)) {
            outState.putString("key_volume_source_path", sourcePath);
            outState.putString("key_volume_source_display_name", displayName);
            outState.putFloat("key_volume_value", volumeValue);
            outState.putBoolean("key_volume_navigate_to_detail", navigateToDetail);
        }
    }
}
