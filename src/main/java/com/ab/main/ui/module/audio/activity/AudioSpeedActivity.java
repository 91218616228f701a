/*
 * Runs a screen where the user picks an audio file, previews it and chooses a speed on a fine seek
 * bar, with the layout switched among EMPTY, EDIT and PROCESSING modes by setState. A source can
 * come from the launching intent, from a file-picker result or from saved state. loadSource sets
 * the display name and format label and starts a loader coroutine, while setSource records path
 * and size, resets the duration and refreshes the metadata, speed and preview views. updateSpeedUi
 * keeps the speed labels, seek bar position, running preview and duration estimate in step with
 * the speed field. The preview controller is created in onCreate and used without null checks, so
 * nothing that touches it may run earlier. finishWithPath ends the flow, either by opening the
 * detail screen or by returning the path as a result.
 */
package com.ab.main.ui.module.audio.activity;

import app.core.ActionCallback3;
import app.core.ActionTask;
import app.core.ActivityBinding2;
import app.core.AlertDialogBuilder;
import app.core.AppLogger;
import app.core.AudioClipper;
import app.core.AudioPreviewController;
import app.core.AudioSpeedLoader;
import app.core.BaseActivity;
import app.core.CoroutineLauncher;
import app.core.DividerBinding;
import app.core.DrawableIds;
import app.core.DurationFormatter;
import app.core.EditMode;
import app.core.ErrorLog;
import app.core.ExportBinding;
import app.core.FileNameUtils;
import app.core.FormatUtils;
import app.core.Intrinsics;
import app.core.LayoutResIds;
import app.core.LifecycleScopes;
import app.core.MathUtils;
import app.core.PathUtils;
import app.core.PreviewCardBinding;
import app.core.PreviewCardState;
import app.core.PreviewSourceFactory;
import app.core.ProtocolBottomBarUtils;
import app.core.RangeUtils;
import app.core.SeekBarListener;
import app.core.SourcePreviewLoader;
import app.core.SpeedClickListener;
import app.core.SpeedTask;
import app.core.StoragePermission;
import app.core.StringBuilderUtils;
import app.core.StringRes;
import app.core.StringUtils;
import app.core.ToolbarBinding;
import app.core.ViewFinder;
import app.core.ViewIds;
import app.core.ViewModelDelegate;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ab.main.app.CxwkApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import kotlinx.coroutines.Job;

/**
 * Holds the state of one editing session: the chosen source, its metadata, the selected speed and
 * the busy flag that gates the controls.
 */
public final class AudioSpeedActivity extends BaseActivity {
    public static final int COMPANION_ID;
    /**
     * Assigned once in onCreate, after every required view has been found; every other method
     * dereferences it directly.
     */
    public ExportBinding binding;
    /**
     * Created from the bottom-bar views in onCreate and released first in onDestroy.
     */
    public ViewModelDelegate bottomBarHelper;
    /**
     * Created and attached in onCreate. loadSource, setSource, updateSpeedUi and setState use it
     * without a null check, so they must not run before onCreate has assigned it.
     */
    public AudioPreviewController previewController;

    /**
     * Starts from the intent extra and may be overridden by saved state. Together with isSkip it
     * decides which branch finishWithPath takes.
     */
    public boolean navigateToDetail;
    public boolean isSkip;

    /**
     * Empty until a source is set. The empty check here is what decides between the EMPTY state,
     * permission requests and saving instance state.
     */
    public String sourcePath = "";
    public String displayName = "";
    /**
     * Upper-cased extension shown in the metadata line, or the literal AUDIO when the name has no
     * extension.
     */
    public String formatLabel = "";
    /**
     * Zero when the file does not exist, in which case updateMeta shows "--" instead of a size.
     */
    public long sourceSize;
    /**
     * Reset to 0 by setSource. While it stays at 0, the duration text shows the placeholder and
     * the speed estimate is hidden.
     */
    public double durationSeconds;
    /**
     * Reset to 1.0 for each new source; kept as is when a source is restored from saved state.
     */
    public float speed = 1.0f;
    /**
     * While true, ensureStoragePermission does nothing and setState disables every input.
     * finishWithPath clears it.
     */
    public boolean busy;
    /**
     * Cancelled in onDestroy if it has been set.
     */
    public Job progressHandler;

    static {
        COMPANION_ID = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent; its root becomes the content view once every
        // required child is found.
        View view = this.getLayoutInflater().inflate(LayoutResIds.activity_audio_speed, null, false);
        // id always holds the view being looked up. If any lookup returns null, control falls out
        // of the nested checks with that id still set, and the exception at the end names the
        // missing view.
        int id = ViewIds.audioInfoContentLL;
        LinearLayout audioInfoContentLL = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (audioInfoContentLL != null) {
            id = ViewIds.audioMetaTv;
            TextView audioMetaTv = (TextView) ViewFinder.findChildViewById(view, id);
            if (audioMetaTv != null) {
                id = ViewIds.audioNameTv;
                TextView audioNameTv = (TextView) ViewFinder.findChildViewById(view, id);
                if (audioNameTv != null) {
                    id = ViewIds.bottomBarContentLL;
                    LinearLayout bottomBarContentLL = (LinearLayout) ViewFinder.findChildViewById(view, id);
                    if (bottomBarContentLL != null) {
                        id = ViewIds.bottomBarDividerView;
                        View dividerView = ViewFinder.findChildViewById(view, id);
                        if (dividerView != null) {
                            DividerBinding dividerBinding = new DividerBinding(dividerView);
                            id = ViewIds.currentSpeedTv;
                            TextView currentSpeedTv = (TextView) ViewFinder.findChildViewById(view, id);
                            if (currentSpeedTv != null) {
                                id = ViewIds.durationEstimateTv;
                                TextView durationEstimateTv = (TextView) ViewFinder.findChildViewById(view, id);
                                if (durationEstimateTv != null) {
                                    id = ViewIds.editStateLL;
                                    LinearLayout editStateLL = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                    if (editStateLL != null) {
                                        id = ViewIds.emptyAudioInfoLL;
                                        LinearLayout emptyAudioInfoLL = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                        if (emptyAudioInfoLL != null) {
                                            id = ViewIds.pitchHintTv;
                                            // This view is only required to exist; it is not kept
                                            // in the binding.
                                            if ((TextView) ViewFinder.findChildViewById(view, id) != null) {
                                                id = ViewIds.previewCard;
                                                View previewCardView = ViewFinder.findChildViewById(view, id);
                                                if (previewCardView != null) {
                                                    PreviewCardBinding previewCardBinding = PreviewCardBinding.bind(previewCardView);
                                                    id = ViewIds.processingFileNameTv;
                                                    TextView processingFileNameTv = (TextView) ViewFinder.findChildViewById(view, id);
                                                    if (processingFileNameTv != null) {
                                                        id = ViewIds.processingStateLL;
                                                        LinearLayout processingStateLL = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                                        if (processingStateLL != null) {
                                                            id = ViewIds.progressBar;
                                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, id);
                                                            if (progressBar != null) {
                                                                id = ViewIds.progressPercentTv;
                                                                TextView progressPercentTv = (TextView) ViewFinder.findChildViewById(view, id);
                                                                if (progressPercentTv != null) {
                                                                    id = ViewIds.rechooseTV;
                                                                    TextView rechooseTv = (TextView) ViewFinder.findChildViewById(view, id);
                                                                    if (rechooseTv != null) {
                                                                        id = ViewIds.settingsCard;
                                                                        CardView settingsCard = (CardView) ViewFinder.findChildViewById(view, id);
                                                                        if (settingsCard != null) {
                                                                            id = ViewIds.speedActionLL;
                                                                            LinearLayout speedActionLL = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                                                            if (speedActionLL != null) {
                                                                                id = ViewIds.speedApplyBtn;
                                                                                LinearLayout speedApplyBtn = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                                                                if (speedApplyBtn != null) {
                                                                                    id = ViewIds.speedApplyBtnText;
                                                                                    TextView speedApplyBtnText = (TextView) ViewFinder.findChildViewById(view, id);
                                                                                    if (speedApplyBtnText != null) {
                                                                                        id = ViewIds.speedFineSeekBar;
                                                                                        SeekBar speedFineSeekBar = (SeekBar) ViewFinder.findChildViewById(view, id);
                                                                                        if (speedFineSeekBar != null) {
                                                                                            id = ViewIds.toolbarLayout;
                                                                                            View toolbarView = ViewFinder.findChildViewById(view, id);
                                                                                            if (toolbarView != null) {
                                                                                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                                                                LinearLayout root = (LinearLayout) view;
                                                                                                this.binding = new ExportBinding(root, audioInfoContentLL, audioMetaTv, audioNameTv, bottomBarContentLL, dividerBinding, currentSpeedTv, durationEstimateTv, editStateLL, emptyAudioInfoLL, previewCardBinding, processingFileNameTv, processingStateLL, progressBar, progressPercentTv, rechooseTv, settingsCard, speedActionLL, speedApplyBtn, speedApplyBtnText, speedFineSeekBar, toolbarBinding);
                                                                                                this.setContentView(root);
                                                                                                // Sets the toolbar title to the audio-speed string,
                                                                                                // using the toolbar binding created just above.
                                                                                                BaseActivity.setupToolbar(this, StringRes.str_btn_audio_speed, (ToolbarBinding) this.binding.toolbarLayout, false, 12);
                                                                                                // Both flags are read before any restore, so a saved
                                                                                                // value can override navigateToDetail while isSkip
                                                                                                // always comes from the intent.
                                                                                                this.navigateToDetail = this.getIntent().getBooleanExtra("key_speed_navigate_to_detail", false);
                                                                                                this.isSkip = this.getIntent().getBooleanExtra("SKIP", false);
                                                                                                PreviewCardBinding previewCard = (PreviewCardBinding) this.binding.previewCard;
                                                                                                ((ImageView) previewCard.previewImage).setImageResource(DrawableIds.ic_audio_speed);
                                                                                                previewCard.emptyHintTv.setText(StringRes.str_speed_empty_preview_hint);
                                                                                                previewCard.emptyTapHintTv.setText(StringRes.str_speed_empty_tap_hint);
                                                                                                ((TextView) previewCard.sectionTitleTv).setText(StringRes.str_speed_preview_section);
                                                                                                // Builds the preview card state from the card root.
                                                                                                // That state and the ActionTask feed the preview
                                                                                                // controller, which must exist before any source is
                                                                                                // set below.
                                                                                                PreviewCardState cardState = PreviewSourceFactory.bindPreviewViews(ActivityBinding2.bind(previewCard.rootCard));
                                                                                                ActionTask previewTask = new ActionTask(4, this);
                                                                                                (this.previewController = new AudioPreviewController(this, cardState, "AudioSpeedActivity", previewTask, null, 16)).attach();
                                                                                                View dividerRoot = ((DividerBinding) this.binding.bottomBarDivider).root;
                                                                                                // Wires the divider, bottom-bar content and
                                                                                                // empty-info views into one helper, which is
                                                                                                // released in onDestroy.
                                                                                                this.bottomBarHelper = ProtocolBottomBarUtils.attachBottomBarLayout(dividerRoot, this.binding.bottomBarContentLL, this.binding.emptyAudioInfoLL);
                                                                                                // The four clickable views share one listener type,
                                                                                                // told apart by index: 0 for rechoose, 1 for the
                                                                                                // preview button, 2 for the info row and 3 for
                                                                                                // apply.
                                                                                                this.binding.rechooseBtn.setOnClickListener(new SpeedClickListener(this, 0));
                                                                                                ((PreviewCardBinding) this.binding.previewCard).previewButton.setOnClickListener(new SpeedClickListener(this, 1));
                                                                                                this.binding.audioInfoContentLL.setOnClickListener(new SpeedClickListener(this, 2));
                                                                                                ((LinearLayout) this.binding.speedApplyBtn).setOnClickListener(new SpeedClickListener(this, 3));
                                                                                                ((SeekBar) this.binding.speedFineSeekBar).setMax(30);
                                                                                                ((SeekBar) this.binding.speedFineSeekBar).setOnSeekBarChangeListener(new SeekBarListener(2, this));
                                                                                                // Restores an earlier session. Nothing is saved when
                                                                                                // no source was chosen, so in that case the path
                                                                                                // comes back as "" and the restore is skipped.
                                                                                                if (savedInstanceState != null) {
                                                                                                    String savedPath = savedInstanceState.getString("key_speed_source_path");
                                                                                                    if (savedPath == null) {
                                                                                                        savedPath = "";
                                                                                                    }

                                                                                                    // displayName and speed are assigned before
                                                                                                    // setSource, because setSource writes the name into
                                                                                                    // the views and, with restoreOnly true, keeps this
                                                                                                    // speed for updateSpeedUi.
                                                                                                    String savedName = savedInstanceState.getString("key_speed_source_display_name");
                                                                                                    this.displayName = savedName == null ? "" : savedName;
                                                                                                    this.speed = savedInstanceState.getFloat("key_speed_value", 1.0f);
                                                                                                    this.navigateToDetail = savedInstanceState.getBoolean("key_speed_navigate_to_detail", this.navigateToDetail);
                                                                                                    // A saved path is reloaded only if it is non-empty
                                                                                                    // and passes the path check, so a file removed in
                                                                                                    // the meantime leaves the screen empty.
                                                                                                    if (!StringUtils.isEmpty(savedPath) && ErrorLog.isValidPath(savedPath)) {
                                                                                                        this.setSource(savedPath, true);
                                                                                                    }
                                                                                                }

                                                                                                String extraPath = this.getIntent().getStringExtra("ENABLE_PATH");
                                                                                                String enablePath = extraPath;
                                                                                                if (extraPath == null) {
                                                                                                    enablePath = "";
                                                                                                }

                                                                                                // The intent path is used only on the first
                                                                                                // creation. A recreated activity keeps its restored
                                                                                                // source instead of reloading the intent file.
                                                                                                if (savedInstanceState == null && !StringUtils.isEmpty(enablePath)) {
                                                                                                    String name = new File(enablePath).getName();
                                                                                                    // Mask 4 leaves bit 2 clear, so the file name
                                                                                                    // computed here is kept as the display name.
                                                                                                    loadSource(this, enablePath, name, 4);
                                                                                                } else if (StringUtils.isEmpty(this.sourcePath)) {
                                                                                                    this.setState(EditMode.EMPTY);
                                                                                                }

                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached when a required view is missing. id still holds that view's id from the
        // last lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code 10001 is the same one finishWithPath sets. Any other code, or a missing
        // intent, is ignored.
        if (10001 == resultCode && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("FILE_PATH");
            String path;
            // Only the first selected path is used. A null or empty list becomes "", which then
            // fails the check below.
            if (paths != null && !paths.isEmpty()) {
                path = paths.get(0);
            } else {
                path = "";
            }

            Intrinsics.checkNotNull(path);
            // A non-empty path that passes the path check is loaded with mask 6. Bit 2 is set, so
            // loadSource derives the name from the file.
            if (!StringUtils.isEmpty(path) && ErrorLog.isValidPath(path)) {
                loadSource(this, path, null, 6);
                return;
            }

            // Otherwise the file-not-found message is shown and the current source stays
            // unchanged.
            int message = StringRes.str_file_not_find;
            CxwkApplication application = CxwkApplication.instance;
            PathUtils.showMessage(message, "getString(...)");
        }

    }

    @Override
    public final void onDestroy() {
        // Teardown order: release the bottom-bar helper, cancel any progress job, release the
        // preview controller, then call the superclass.
        ViewModelDelegate helper = this.bottomBarHelper;
        if (helper != null) {
            helper.release();
        }

        Job job = this.progressHandler;
        if (job != null) {
            job.cancel(null);
        }

        AudioPreviewController controller = this.previewController;
        if (controller != null) {
            controller.release();
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AudioPreviewController controller = this.previewController;
        if (controller != null) {
            // isActive is cleared before pausing, so the controller is already marked inactive
            // while it pauses.
            controller.isActive = false;
            controller.pause();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AudioPreviewController controller = this.previewController;
        if (controller != null) {
            // Runs after super.onResume, marking the controller active again before it resumes.
            controller.isActive = true;
            controller.resume();
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is written only when a source exists. The keys match those read back in onCreate.
        if (!StringUtils.isEmpty(this.sourcePath)) {
            outState.putString("key_speed_source_path", this.sourcePath);
            outState.putString("key_speed_source_display_name", this.displayName);
            outState.putFloat("key_speed_value", this.speed);
            outState.putBoolean("key_speed_navigate_to_detail", this.navigateToDetail);
        }

    }

    /**
     * Requests storage permission only when no source is loaded and nothing is running. The
     * SpeedTask callback receives the outcome.
     */
    public final void ensureStoragePermission() {
        if (StringUtils.isEmpty(this.sourcePath)) {
            boolean isBusy = this.busy;
            if (!isBusy && !isBusy) {
                StoragePermission.requestPermission(this, new SpeedTask(this, 0));
            }
        }

    }

    /**
     * Clears busy first, then either opens AudioDetailActivity with the path in ENABLE_PATH or
     * returns it under FILE_PATH with result code 10001. This activity finishes in both branches.
     */
    public static final void finishWithPath(AudioSpeedActivity activity, String path) {
        activity.busy = false;
        if (activity.navigateToDetail || activity.isSkip) {
            Intent detailIntent = new Intent(activity, AudioDetailActivity.class);
            detailIntent.putExtra("ENABLE_PATH", path);
            detailIntent.addFlags(268435456);
            activity.startActivity(detailIntent);
            activity.finish();
            return;
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("FILE_PATH", path);
        activity.setResult(10001, resultIntent);
        activity.finish();
    }

    /**
     * Derives the display name and format label, then starts AudioSpeedLoader for the path.
     * Example: onActivityResult passes mask 6, and 6 & 2 = 2, so the name is replaced by the file
     * name; onCreate passes mask 4, and 4 & 2 = 0, so its name is kept.
     */
    public static void loadSource(AudioSpeedActivity activity, String path, String name, int defaultMask) {
        // Bit 2 set means no display name was given, so the file name is used.
        if ((defaultMask & 2) != 0) {
            name = (new File(path)).getName();
        }

        AudioPreviewController controller = activity.previewController;
        // Any running preview is stopped before the name and label change to the new file.
        controller.stopPlayback();
        activity.displayName = name;
        String extension = FileNameUtils.getExtension(name);
        Intrinsics.checkNotNull(extension);
        String label;
        // A non-empty extension becomes its text after the dot, upper-cased in the default locale.
        // A file without an extension is labelled AUDIO.
        if (extension.length() > 0) {
            String suffix = StringUtils.substringAfter(extension, ".");
            Locale locale = Locale.getDefault();
            label = suffix.toUpperCase(locale);
        } else {
            label = "AUDIO";
        }

        activity.formatLabel = label;
        // The loader runs in this activity's lifecycle scope and gets the path and a false flag.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(activity), null, 0, new AudioSpeedLoader(activity, false, path, null), 3);
    }

    /**
     * restoreOnly is true only on the restore path in onCreate. In that case the speed restored
     * from the bundle survives instead of being reset to 1.0.
     */
    public final void setSource(String path, boolean restoreOnly) {
        this.sourcePath = path;
        File file = new File(this.sourcePath);
        long size;
        // A missing file gives size 0, which updateMeta shows as "--".
        if (file.exists()) {
            size = file.length();
        } else {
            size = 0L;
        }

        this.sourceSize = size;
        // The duration is unknown until it is loaded again, so it is zeroed. updateMeta(true)
        // shows the placeholder, and updateSpeedUi hides the estimate.
        this.durationSeconds = 0.0D;
        this.binding.audioNameTv.setText(this.displayName);
        this.binding.processingFileNameTv.setText(this.displayName);
        this.updateMeta(true);
        // EDIT mode shows the settings card and enables the speed controls unless busy is set.
        this.setState(EditMode.EDIT);
        if (!restoreOnly) {
            this.speed = 1.0f;
        }

        // Runs after the speed is settled, so the labels and seek bar reflect either 1.0 or the
        // restored value.
        this.updateSpeedUi();
        AudioPreviewController controller = this.previewController;
        // The preview controller gets the new path before the source preview coroutine starts.
        AudioPreviewController.loadPath(controller, this.sourcePath);
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, 0, new SourcePreviewLoader(this, null), 3);
        AppLogger.log(StringBuilderUtils.build("AudioSpeedActivity: \u5df2\u9009\u62e9\u97f3\u9891 path=", this.sourcePath, " name=", this.displayName, " restoreOnly=").append(restoreOnly).toString());
    }

    /**
     * Refreshes everything that depends on speed: both labels, the seek bar, the preview player
     * state and the duration estimate.
     */
    public final void updateSpeedUi() {
        String speedText = FormatUtils.formatTrimmed(this.speed);
        this.binding.currentSpeedTv.setText(this.getString(StringRes.str_speed_current_display, speedText));
        ((TextView) this.binding.speedApplyBtnText).setText(this.getString(StringRes.str_speed_apply_with_value, speedText));
        int progress = ((SeekBar) this.binding.speedFineSeekBar).getProgress();
        // Converts speed to a seek bar step: round((quantized − 0.5) / 0.05), clamped to 0..30. A
        // value quantized to 1.0 gives 10, and 2.5 gives 40, which is clamped to 30. setProgress
        // is called only when the value differs.
        if (progress != RangeUtils.clamp(MathUtils.roundToInt((AudioClipper.quantizeStep(this.speed) - 0.5F) / 0.05F), 0, 30)) {
            int targetProgress = RangeUtils.clamp(MathUtils.roundToInt((AudioClipper.quantizeStep(this.speed) - 0.5F) / 0.05F), 0, 30);
            ((SeekBar) this.binding.speedFineSeekBar).setProgress(targetProgress);
        }

        AudioPreviewController controller = this.previewController;
        // A playing preview is stopped first, so the change below starts from a stopped player.
        if (controller.isPlaying) {
            MediaPlayer currentPlayer = controller.mediaPlayer;
            if (currentPlayer != null) {
                controller.stopPlayer(currentPlayer);
            }
        }

        MediaPlayer player = controller.mediaPlayer;
        boolean wasPlaying = controller.isPlaying;
        int positionMs;
        // The resume position comes from the player if it was playing; otherwise it is derived
        // from the preview seek bar's progress. A failing getCurrentPosition leaves it at 0.
        if (wasPlaying && player != null) {
            positionMs = 0;
            try {
                positionMs = player.getCurrentPosition();
            } catch (Exception e) {
            }
        } else {
            positionMs = controller.progressToMs(controller.previewState.seekBar.getProgress());
        }

        // After the reset, the position text is rewritten only when a player and a current path
        // exist, and a preview that was playing is stopped and started again.
        controller.reset();
        if (player != null && !StringUtils.isEmpty(controller.currentPath)) {
            controller.setPositionText(controller.formatPosition(positionMs));
            if (wasPlaying) {
                controller.stopPlayer(player);
                controller.startPlayer(player);
            }
        }

        // Example: a 60 s source gives 60000 ms; at speed 1.5 the estimate is 60000 / 1.5 = 40000
        // ms. A duration of 0 or a non-positive speed hides the estimate.
        long durationMs = (long) (this.durationSeconds * 1000);
        if (durationMs > 0L && this.speed > 0.0F) {
            float currentSpeed = this.speed;
            long estimatedMs;
            if (durationMs > 0L && !(currentSpeed <= 0.0F)) {
                // Truncating the division can only lower the value, and coerceAtLeast keeps it
                // from going below 0. A 0 result is shown as "--:--".
                estimatedMs = RangeUtils.coerceAtLeast((long) (durationMs / currentSpeed), 0L);
            } else {
                estimatedMs = durationMs;
            }

            this.binding.durationEstimateTv.setVisibility(View.VISIBLE);
            this.binding.durationEstimateTv.setText(this.getString(StringRes.str_speed_duration_estimate, durationMs > 0L ? DurationFormatter.formatDuration(durationMs) : "--:--", estimatedMs > 0L ? DurationFormatter.formatDuration(estimatedMs) : "--:--"));
        } else {
            this.binding.durationEstimateTv.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the message in a dialog titled with the tip string, which cannot be dismissed by
     * cancelling. ActionCallback3(10) handles the button.
     */
    public final void showErrorTip(String message) {
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.setTitle(this.getString(StringRes.str_tip));
        builder.setCancelable(false);
        AudioClipper.showCommonDialog(this, message, builder, new ActionCallback3(10));
    }

    /**
     * Sets visibility, alpha, window flag and enabled state from the mode and the current busy
     * flag. Because busy is read here, setState has to be called again after busy changes for the
     * controls to follow.
     */
    public final void setState(EditMode mode) {
        boolean isEmpty = mode == EditMode.EMPTY;
        boolean isEdit = mode == EditMode.EDIT;
        boolean isProcessing = mode == EditMode.PROCESSING;

        int visibility;
        // The info row, action row and preview card get value 0 in EMPTY or EDIT and 8 otherwise;
        // the same rule is repeated for each of them below.
        if (!isEmpty && !isEdit) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        this.binding.emptyAudioInfoLL.setVisibility(visibility);
        if (isProcessing) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        ((LinearLayout) this.binding.processingStateLL).setVisibility(visibility);
        if (!isEmpty && !isEdit) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        ((LinearLayout) this.binding.speedActionLL).setVisibility(visibility);
        // The rechoose button gets value 0 only in EMPTY; the edit layout and settings card get
        // value 0 only in EDIT.
        if (isEmpty) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        this.binding.rechooseBtn.setVisibility(visibility);
        if (isEdit) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        this.binding.editStateLL.setVisibility(visibility);
        if (!isEmpty && !isEdit) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        ((CardView) ((PreviewCardBinding) this.binding.previewCard).rootCard).setVisibility(visibility);
        if (isEdit) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        ((CardView) this.binding.settingsCard).setVisibility(visibility);
        AudioPreviewController controller = this.previewController;
        // The preview is made visible only in EDIT mode.
        controller.setPreviewVisible(isEdit);
        View actionView = (LinearLayout) this.binding.speedActionLL;
        float alpha;
        // In EMPTY the action row is still shown, but at alpha 0.45.
        if (isEmpty) {
            alpha = 0.45F;
        } else {
            alpha = 1.0F;
        }

        actionView.setAlpha(alpha);
        // Window flag 128 is added only while PROCESSING and cleared in every other mode.
        if (isProcessing) {
            this.getWindow().addFlags(128);
        } else {
            this.getWindow().clearFlags(128);
        }

        this.setInteractionEnabled(!isProcessing);
        boolean editable;
        // The edit controls are enabled only in EDIT mode while not busy. The rechoose and preview
        // buttons are enabled only in EMPTY mode while not busy.
        if (isEdit && !this.busy) {
            editable = true;
        } else {
            editable = false;
        }

        this.binding.rechooseBtn.setEnabled(isEmpty && !this.busy);
        ((PreviewCardBinding) this.binding.previewCard).previewButton.setEnabled(isEmpty && !this.busy);
        this.binding.audioInfoContentLL.setEnabled(editable);
        View applyButton = (LinearLayout) this.binding.speedApplyBtn;
        applyButton.setEnabled(editable);
        ((SeekBar) this.binding.speedFineSeekBar).setEnabled(editable);
        AudioPreviewController previewControls = this.previewController;
        previewControls.setControlsEnabled(editable);
        // Entering PROCESSING resets the progress display to its lowest value of 1%.
        if (isProcessing) {
            this.setProgressPercent(1);
        }

    }

    /**
     * Builds the metadata line from duration, size and format label. resetDuration, or a duration
     * of 0 or less, shows "--:--"; a size of 0 shows "--".
     */
    public final void updateMeta(boolean resetDuration) {
        String durationText;
        if (!resetDuration && !(this.durationSeconds <= (double) 0.0F)) {
            // Seconds are converted to milliseconds before formatting. For example, 12.5 s becomes
            // 12500 ms.
            durationText = DurationFormatter.formatDuration((long) (this.durationSeconds * 1000));
        } else {
            durationText = "--:--";
        }

        long size = this.sourceSize;
        String sizeText;
        if (size > 0L) {
            sizeText = FileNameUtils.formatSize(size);
        } else {
            sizeText = "--";
        }

        String meta = this.getString(StringRes.str_convert_meta, durationText, sizeText, this.formatLabel);
        this.binding.audioMetaTv.setText(meta);
    }

    /**
     * Does nothing once the activity is finishing. Other values are clamped to 1..100, so 0 shows
     * 1% and 150 shows 100%, and the bar and the percent text always show the same number.
     */
    public final void setProgressPercent(int percent) {
        if (!this.isFinishing()) {
            int clamped = RangeUtils.clamp(percent, 1, 100);
            this.binding.progressBar.setProgress(clamped);
            this.binding.progressPercentTv.setText(this.getString(StringRes.str_video_extract_percent, Integer.valueOf(clamped)));
        }

    }
}
