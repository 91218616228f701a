package com.ab.main.ui.module.audio.activity;

import app.core.AppDirs;
import app.core.AudioActionHandler;
import app.core.AudioDubBinding;
import app.core.AudioDubPreviewJob;
import app.core.AudioDubTask;
import app.core.AudioFileInfo;
import app.core.AudioProbe;
import app.core.BaseActivity;
import app.core.CoroutineLauncher;
import app.core.DialogState;
import app.core.EditMode;
import app.core.FeedbackBinding;
import kotlinx.coroutines.Job;
import app.core.LifecycleScopes;
import app.core.MultiWrapper;
import android.media.MediaPlayer;
import app.core.StringIds;
import app.core.UiActionHandler;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.widget.SeekBar;
import android.widget.Toast;

import com.ab.main.databinding.DialogBottomProgressTipBinding;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.web.WebViewActivity;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Adds an intro (head), an outro (tail) and background music to a main track. The main track can
 * be previewed; the export asks for a file name, checks the inputs and renders in the foreground
 * processing service while a progress dialog shows the estimated time left.
 */
public final class AudioDubActivity extends BaseActivity {
    public static final int defaultMode = 0;

    public AudioDubBinding binding;
    public MediaPlayer previewEngine;
    public Job pendingTask;
    public boolean busy;
    public String mainPath = "";
    public String mainSourcePath = "";
    public String mainName = "";
    public long mainFileLength;
    public double durationSec;
    public String headPath = "";
    public String headName = "";
    public String tailPath = "";
    public String tailName = "";
    public String bgRawPath = "";
    public String bgName = "";
    public long startTimeMs;
    public long totalDurationMs;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;
    private final MultiWrapper previewUi = new MultiWrapper(0, this);
    private AlertDialog progressDialog;
    private DialogBottomProgressTipBinding progressBinding;
    private int lastPercent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AudioDubBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BaseActivity.setupToolbar(this, StringIds.str_dub_btn, binding.toolbarLayout, false, 12);
        binding.changeHeadRl.setOnClickListener(v -> pickSegment(1, headPath));
        binding.changeTailRl.setOnClickListener(v -> pickSegment(2, tailPath));
        binding.changeBgRL.setOnClickListener(v -> pickSegment(3, bgRawPath));
        binding.seekBar.setMax(100);
        binding.seekBar.setProgress(30);
        binding.volumeTv.setText("30%");
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.volumeTv.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((SeekBar) getPreviewCard().holder).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && previewEngine != null) {
                    previewEngine.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.playCheckBox.setOnClickListener(v -> togglePreview(binding.playCheckBox.isChecked()));
        binding.completeTv.setOnClickListener(v -> showSaveDialog());
        binding.helpTV.setOnClickListener(v -> WebViewActivity.intentThis(this, getString(StringIds.str_user_guide), CommonContent.HtmlPath.AudioDub));
        String path = getIntent().getStringExtra("ENABLE_PATH");
        if (path != null && new File(path).exists()) {
            mainSourcePath = path;
            launch((scope, continuation) -> new AudioDubPreviewJob(null, this, path).run(continuation));
        } else {
            updateForState(EditMode.EMPTY);
        }
    }

    private void launch(Function2<Object, Continuation<Object>, Object> block) {
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, 0, block, 3);
    }

    public final FeedbackBinding getPreviewCard() {
        return binding.previewCard;
    }

    public final AudioFileInfo getAudioInfo() {
        return AudioProbe.probe(mainPath);
    }

    public final boolean hasHead() {
        return !headPath.isEmpty() && new File(headPath).exists();
    }

    public final boolean hasTail() {
        return !tailPath.isEmpty() && new File(tailPath).exists();
    }

    public final boolean hasBgAudio() {
        return !bgRawPath.isEmpty() && new File(bgRawPath).exists();
    }

    /** Opens the dub library for a segment, or, when one is set, offers to change or remove it. */
    private void pickSegment(int type, String current) {
        if (busy) {
            return;
        }
        UiActionHandler choice = new UiActionHandler(this, type, 0);
        if (current.isEmpty()) {
            choice.apply(1);
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(new String[]{getString(StringIds.str_btn_change), getString(StringIds.str_delete)},
                        (dialog, which) -> choice.apply(which + 1))
                .show();
    }

    /** Prepares the preview of the main track and reads its length in the background; the picked segments are kept. */
    public final void loadMainAudio(boolean autoPlay) {
        File file = new File(mainPath);
        mainName = mainName.isEmpty() ? file.getName() : mainName;
        mainFileLength = file.length();
        releasePreview();
        try {
            previewEngine = new MediaPlayer();
            previewEngine.setDataSource(mainPath);
            previewEngine.prepare();
            previewEngine.setOnCompletionListener(mp -> {
                binding.playCheckBox.setChecked(false);
                handler.removeCallbacks(ticker);
            });
            ((SeekBar) getPreviewCard().holder).setMax(previewEngine.getDuration());
        } catch (Exception e) {
            releasePreview();
            previewUi.showAudioError(mainPath);
            updateForState(EditMode.EMPTY);
            return;
        }
        updateMetaText(false);
        updateForState(EditMode.EDIT);
        launch((scope, continuation) -> new AudioDubTask(this).run(continuation));
        if (autoPlay) {
            togglePreview(true);
        }
    }

    /** Shows the main track's name and length; with reset the length shows "--:--". */
    public final void updateMetaText(boolean reset) {
        binding.mainTitleTv.setText(mainName);
        binding.allTimeTv.setText(reset || durationSec <= 0 ? "--:--" : DateUtils.formatElapsedTime((long) durationSec));
        binding.headTv.setText(hasHead() ? headName : getString(StringIds.str_choose_head_title));
        binding.tailTv.setText(hasTail() ? tailName : getString(StringIds.str_choose_tail_title));
        binding.bgTv.setText(hasBgAudio() ? bgName : getString(StringIds.str_choose_bg_title));
    }

    /** Restarts the preview from the beginning, e.g. after a segment changed. */
    public final void startPreview() {
        updateMetaText(false);
        if (previewEngine != null) {
            previewEngine.seekTo(0);
            previewUi.updateProgress(0);
        }
    }

    private void togglePreview(boolean play) {
        if (previewEngine == null) {
            binding.playCheckBox.setChecked(false);
            return;
        }
        binding.playCheckBox.setChecked(play);
        if (play) {
            previewEngine.start();
            handler.post(ticker);
        } else {
            if (previewEngine.isPlaying()) {
                previewEngine.pause();
            }
            handler.removeCallbacks(ticker);
        }
    }

    private void tick() {
        if (previewEngine == null) {
            return;
        }
        previewUi.updateProgress(previewEngine.getCurrentPosition());
        handler.postDelayed(ticker, 200);
    }

    private void releasePreview() {
        handler.removeCallbacks(ticker);
        if (previewEngine != null) {
            previewEngine.release();
            previewEngine = null;
        }
    }

    public final void setDubState(Enum<?> state) {
        updateForState(state);
    }

    /**
     * EMPTY, EDIT or PROCESSING (by name, whichever state type the caller uses). EMPTY closes the
     * screen when no main track could be read, PROCESSING shows the progress dialog.
     */
    public final void updateForState(Enum<?> state) {
        String name = state.name();
        if (name.equals("PROCESSING")) {
            if (progressDialog == null) {
                progressBinding = DialogBottomProgressTipBinding.inflate(getLayoutInflater());
                progressBinding.progressBar.setMax(100);
                progressDialog = new AlertDialog.Builder(this).setView(progressBinding.getRoot()).setCancelable(false).create();
            }
            progressBinding.titleTv.setText(StringIds.str_dub_processing);
            progressDialog.show();
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        boolean empty = name.equals("EMPTY");
        binding.completeTv.setEnabled(!empty && !busy);
        if (empty && mainPath.isEmpty()) {
            Toast.makeText(this, StringIds.str_dub_need_main_tip, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void showSaveDialog() {
        if (busy || mainPath.isEmpty()) {
            return;
        }
        togglePreview(false);
        String name = mainName;
        int dot = name.lastIndexOf('.');
        DialogState.show(new DialogState(), this, (dot > 0 ? name.substring(0, dot) : name) + ".mp3", AppDirs.AudioDir, null,
                getString(StringIds.str_save_audio_file_name_tip), false, false, new AudioActionHandler(3, this), 488);
    }

    public final void updateProcessingProgress(int percent, Object eta) {
        lastPercent = Math.max(1, Math.min(100, percent));
        updateProcessingProgress(true);
    }

    /** Refreshes the progress dialog; the remaining time is recomputed from the start time. */
    public final void updateProcessingProgress(boolean showPercent) {
        if (progressBinding == null || isFinishing()) {
            return;
        }
        progressBinding.progressBar.setProgress(lastPercent);
        progressBinding.contentTv.setText(formatEta(lastPercent));
    }

    /** The estimated time left, or "almost done" once the estimate has run out or the bar is full. */
    public final String formatEta(int percent) {
        long left = totalDurationMs - (System.currentTimeMillis() - startTimeMs);
        if (percent >= 100 || left <= 1000) {
            return getString(StringIds.str_dub_processing_eta_almost_done);
        }
        return getString(StringIds.str_dub_processing_eta_remaining, DateUtils.formatElapsedTime(left / 1000));
    }

    public static void finishWithPath(AudioDubActivity activity, String path) {
        activity.busy = false;
        Intent intent = new Intent(activity, AudioDetailActivity.class);
        intent.putExtra("ENABLE_PATH", path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void showDubError(AudioDubActivity activity) {
        activity.busy = false;
        activity.updateForState(EditMode.EDIT);
        new AlertDialog.Builder(activity).setTitle(StringIds.str_tip).setMessage(StringIds.str_dub_error_tip)
                .setCancelable(false).setPositiveButton(StringIds.str_confirm, null).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dub library answers with result code 1, the track's path in ENABLE_PATH and its name in TITLE.
        if (resultCode != 1 || data == null) {
            return;
        }
        String path = data.getStringExtra("ENABLE_PATH");
        String title = data.getStringExtra("TITLE");
        if (path == null || !new File(path).exists()) {
            Toast.makeText(this, StringIds.str_bg_audio_error, Toast.LENGTH_SHORT).show();
            return;
        }
        String name = title == null ? new File(path).getName() : title;
        if (requestCode == 1) {
            headPath = path;
            headName = name;
        } else if (requestCode == 2) {
            tailPath = path;
            tailName = name;
        } else if (requestCode == 3) {
            bgRawPath = path;
            bgName = name;
        }
        startPreview();
    }

    @Override
    public final void onPause() {
        togglePreview(false);
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if (pendingTask != null) {
            pendingTask.cancel(null);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        releasePreview();
        super.onDestroy();
    }
}
