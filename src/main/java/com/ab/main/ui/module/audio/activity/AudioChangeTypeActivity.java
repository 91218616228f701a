/*
 * Drives a screen for converting one picked audio file to another format, with playback preview
 * and an output size estimate. A picked path arrives in onActivityResult, which resets the
 * preview, derives an upper-case format label and starts an import task; setSourcePath then stores
 * the path, clears the metrics taken from the source, refreshes the views, loads the preview and
 * starts a size-estimate coroutine. updateSelectionState turns the shared fields (chosen options,
 * fileSize, durationSeconds, estimateOffset, sourceBitrate) into button states, hint texts and the
 * size line, and updateViewState switches the layout between the EMPTY, PREVIEW and PROCESSING
 * states. onCreate must create binding and previewController before any of these methods run,
 * because each one throws if they are unset.
 */
package com.ab.main.ui.module.audio.activity;

import app.core.ActionListener;
import app.core.ActivityBinding2;
import app.core.AppDirs;
import app.core.AudioActionHandler;
import app.core.AudioChangeTypeBinding;
import app.core.AudioFileInfo;
import app.core.AudioFormat2;
import app.core.AudioFormatContext;
import app.core.AudioPreviewController;
import app.core.AudioProbe;
import app.core.BaseActivity;
import app.core.BitrateCalculator;
import app.core.ButtonClickListener;
import app.core.ChannelMode;
import app.core.CoroutineLauncher;
import app.core.DialogState;
import app.core.DividerBinding;
import app.core.DurationFormatter;
import app.core.ErrorLog;
import app.core.EstimateSizeCoroutine;
import app.core.FileNameUtils;
import app.core.IllegalStateSignal;
import app.core.Intrinsics;
import app.core.LayoutResIds;
import app.core.LifecycleScopes;
import app.core.Logger3;
import app.core.MathUtils;
import app.core.OptionClickListener;
import app.core.PathUtils;
import app.core.PreviewCardState;
import app.core.PreviewSourceFactory;
import app.core.ProtocolBottomBarUtils;
import app.core.QualityPolicy;
import app.core.QualityPreset;
import app.core.ResultUtils;
import app.core.SourceAudioFormat;
import app.core.SourceImportTask;
import app.core.StoragePermission;
import app.core.StringBuilderUtils;
import app.core.StringIds;
import app.core.StringUtils;
import app.core.ToolbarBinding;
import app.core.ViewFinder;
import app.core.ViewIds;
import app.core.ViewModelDelegate;
import app.core.ViewState;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.ab.main.app.CxwkApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the current source file and the chosen conversion options in mutable fields, which the
 * click listeners, the import task and the estimate coroutine read and write through this
 * instance.
 */
public final class AudioChangeTypeActivity extends BaseActivity {
    public static final int NO_VALUE = 0;
    /**
     * Returned by attaching the bottom bar to the scroll view in onCreate and released in
     * onDestroy; it stays null if onCreate fails before that step.
     */
    public ViewModelDelegate bottomBarDividerHelper;
    /**
     * Source file length in bytes, or 0 when the file does not exist. A value of 0 hides the size
     * estimate in updateSelectionState.
     */
    public long fileSize;
    /**
     * Passed with fileSize and durationSeconds to BitrateCalculator.estimateBitrate; setSourcePath
     * resets it to 0 for every new source.
     */
    public long estimateOffset;
    /**
     * Source duration in seconds. It is 0 until it is filled in after setSourcePath, and while it
     * is 0 the size line shows the "estimating" text and the meta line shows "--:--".
     */
    public double durationSeconds;
    /**
     * Set while work is running; it blocks chooseAudioFile and disables the action buttons in
     * updateViewState. openDetailPage clears it.
     */
    public boolean isBusy;
    /**
     * Source bitrate in kbps, or null when unknown. Null or a value of 0 or less leaves every
     * quality preset enabled and uncapped.
     */
    public Integer sourceBitrate;
    public AudioChangeTypeBinding binding;
    public AudioPreviewController previewController;
    /**
     * An empty string means no source is loaded; onSaveInstanceState and onCreate both test this
     * to decide whether there is state to save or restore.
     */
    public String sourcePath = "";
    /**
     * Upper-cased extension of the picked file, or "AUDIO"; it is shown as the last part of the
     * meta line.
     */
    public String sourceFormatLabel = "";
    public String displayName = "";
    public AudioFormat2 outputFormat = AudioFormat2.MP3;
    public QualityPreset quality = QualityPreset.STANDARD;
    public ChannelMode channelMode = ChannelMode.FOLLOW_SOURCE;
    /**
     * Insertion-ordered maps from each option to its button, so the loops in onCreate and
     * updateSelectionState walk the buttons in the order they were put in.
     */
    public final LinkedHashMap<AudioFormat2, TextView> formatButtons = new LinkedHashMap<>();
    public final LinkedHashMap<QualityPreset, TextView> qualityButtons = new LinkedHashMap<>();
    public final LinkedHashMap<ChannelMode, TextView> channelButtons = new LinkedHashMap<>();

    /**
     * Handles the picker result. Only result code 10001 with a non-null intent is processed, and
     * only the first entry of the "FILE_PATH" list is used; a missing or empty list becomes "",
     * which fails the check below and shows the not-found toast.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (10001 == i2 && intent != null) {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("FILE_PATH");
            String str = (stringArrayListExtra == null || stringArrayListExtra.isEmpty()) ? "" : stringArrayListExtra.get(0);
            Intrinsics.checkNotNull(str);
            if (!StringUtils.isEmpty(str) && ErrorLog.isValidPath(str)) {
                AudioPreviewController audioPreviewController = this.previewController;
                if (audioPreviewController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("previewController");
                    throw null;
                }
                // Resets the preview before the new file replaces the old one, so nothing from the
                // previous source keeps playing.
                audioPreviewController.reset();
                this.displayName = new File(str).getName();
                String sanitize = FileNameUtils.sanitize(this.displayName);
                Intrinsics.checkNotNull(sanitize);
                String label;
                // For example, "track.m4a" gives the extension "m4a", which becomes the label
                // "M4A" under the default locale. A name that sanitizes to an empty string gets
                // the label "AUDIO".
                if (sanitize.length() > 0) {
                    String extension = StringUtils.substringAfterLast(sanitize, ".");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    label = extension.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(label, "toUpperCase(...)");
                } else {
                    label = "AUDIO";
                }
                this.sourceFormatLabel = label;
                // Starts the import on this activity's lifecycle scope with the picked path; the
                // restore flag passed here is false.
                CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, 0, new SourceImportTask(this, false, str, null), 3);
            } else {
                int str_file_not_find = StringIds.str_file_not_find;
                CxwkApplication application = CxwkApplication.instance;
                PathUtils.showToast(str_file_not_find, "getString(...)");
            }
        }
    }

    /**
     * Inflates the layout and binds every required view, wires the option and action listeners,
     * creates the preview controller, restores saved options, and finally picks the EMPTY or
     * PREVIEW state.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(LayoutResIds.activity_audio_change_type, null, false);
        // Holds the id of the view looked up last, so the exception after the block can name the
        // view that was missing.
        int id;
        // Any missing view breaks out to the exception below
        bind:
        {
            id = ViewIds.audioInfoContentLL;
            LinearLayout audioInfoContentLL = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (audioInfoContentLL == null) break bind;
            id = ViewIds.audioMetaTv;
            TextView audioMetaTv = (TextView) ViewFinder.findChildViewById(view, id);
            if (audioMetaTv == null) break bind;
            id = ViewIds.audioNameTv;
            TextView audioNameTv = (TextView) ViewFinder.findChildViewById(view, id);
            if (audioNameTv == null) break bind;
            id = ViewIds.bottomBarContentLL;
            LinearLayout bottomBarContentLL = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (bottomBarContentLL == null) break bind;
            id = ViewIds.bottomBarDividerView;
            View bottomBarDividerView = ViewFinder.findChildViewById(view, id);
            if (bottomBarDividerView == null) break bind;
            DividerBinding dividerBinding = new DividerBinding(bottomBarDividerView);
            id = ViewIds.channelFollowBtn;
            TextView channelFollowBtn = (TextView) ViewFinder.findChildViewById(view, id);
            if (channelFollowBtn == null) break bind;
            id = ViewIds.channelMonoBtn;
            TextView channelMonoBtn = (TextView) ViewFinder.findChildViewById(view, id);
            if (channelMonoBtn == null) break bind;
            id = ViewIds.contentScrollView;
            NestedScrollView contentScrollView = (NestedScrollView) ViewFinder.findChildViewById(view, id);
            if (contentScrollView == null) break bind;
            id = ViewIds.convertActionLL;
            LinearLayout convertActionLL = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (convertActionLL == null) break bind;
            id = ViewIds.convertBtn;
            LinearLayout convertBtn = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (convertBtn == null) break bind;
            id = ViewIds.editStateLL;
            LinearLayout editStateLL = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (editStateLL == null) break bind;
            id = ViewIds.emptyAudioInfoLL;
            LinearLayout emptyAudioInfoLL = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (emptyAudioInfoLL == null) break bind;
            id = ViewIds.formatHintTv;
            TextView formatHintTv = (TextView) ViewFinder.findChildViewById(view, id);
            if (formatHintTv == null) break bind;
            id = ViewIds.formatM4aBtn;
            TextView formatM4aBtn = (TextView) ViewFinder.findChildViewById(view, id);
            if (formatM4aBtn == null) break bind;
            id = ViewIds.formatMp3Btn;
            TextView formatMp3Btn = (TextView) ViewFinder.findChildViewById(view, id);
            if (formatMp3Btn == null) break bind;
            id = ViewIds.formatWavBtn;
            TextView formatWavBtn = (TextView) ViewFinder.findChildViewById(view, id);
            if (formatWavBtn == null) break bind;
            id = ViewIds.previewCard;
            View previewCardView = ViewFinder.findChildViewById(view, id);
            if (previewCardView == null) break bind;
            // For the preview card and the toolbar, only the root view is looked up here; the bind
            // helpers bind the child views inside them.
            ActivityBinding2 previewCard = ActivityBinding2.bind(previewCardView);
            id = ViewIds.processingFileNameTv;
            TextView processingFileNameTv = (TextView) ViewFinder.findChildViewById(view, id);
            if (processingFileNameTv == null) break bind;
            id = ViewIds.processingModeTv;
            // processingModeTv is checked to be present, but it is not stored in the binding.
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break bind;
            id = ViewIds.processingStateLL;
            LinearLayout processingStateLL = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (processingStateLL == null) break bind;
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, id);
            if (progressBar == null) break bind;
            id = ViewIds.progressPercentTv;
            TextView progressPercentTv = (TextView) ViewFinder.findChildViewById(view, id);
            if (progressPercentTv == null) break bind;
            id = ViewIds.qualityBtnRow;
            LinearLayout qualityBtnRow = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (qualityBtnRow == null) break bind;
            id = ViewIds.qualityCompactBtn;
            TextView qualityCompactBtn = (TextView) ViewFinder.findChildViewById(view, id);
            if (qualityCompactBtn == null) break bind;
            id = ViewIds.qualityHighBtn;
            TextView qualityHighBtn = (TextView) ViewFinder.findChildViewById(view, id);
            if (qualityHighBtn == null) break bind;
            id = ViewIds.qualityHintTv;
            TextView qualityHintTv = (TextView) ViewFinder.findChildViewById(view, id);
            if (qualityHintTv == null) break bind;
            id = ViewIds.qualityLabelTv;
            TextView qualityLabelTv = (TextView) ViewFinder.findChildViewById(view, id);
            if (qualityLabelTv == null) break bind;
            id = ViewIds.qualityStandardBtn;
            TextView qualityStandardBtn = (TextView) ViewFinder.findChildViewById(view, id);
            if (qualityStandardBtn == null) break bind;
            id = ViewIds.rechooseTV;
            TextView rechooseTV = (TextView) ViewFinder.findChildViewById(view, id);
            if (rechooseTV == null) break bind;
            id = ViewIds.settingsCard;
            CardView settingsCard = (CardView) ViewFinder.findChildViewById(view, id);
            if (settingsCard == null) break bind;
            id = ViewIds.sizeEstimateTv;
            TextView sizeEstimateTv = (TextView) ViewFinder.findChildViewById(view, id);
            if (sizeEstimateTv == null) break bind;
            id = ViewIds.toolbarLayout;
            View toolbarView = ViewFinder.findChildViewById(view, id);
            if (toolbarView == null) break bind;
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            LinearLayout root = (LinearLayout) view;
            this.binding = new AudioChangeTypeBinding(root, audioInfoContentLL, audioMetaTv, audioNameTv,
                    bottomBarContentLL, dividerBinding, channelFollowBtn, channelMonoBtn, contentScrollView,
                    convertActionLL, convertBtn, editStateLL, emptyAudioInfoLL, formatHintTv, formatM4aBtn,
                    formatMp3Btn, formatWavBtn, previewCard, processingFileNameTv, processingStateLL, progressBar,
                    progressPercentTv, qualityBtnRow, qualityCompactBtn, qualityHighBtn, qualityHintTv,
                    qualityLabelTv, qualityStandardBtn, rechooseTV, settingsCard, sizeEstimateTv, toolbarBinding);
            // The root is only set as the content view after every lookup has succeeded, so a
            // missing view leaves the screen unset and throws instead.
            setContentView(root);
            int i = StringIds.str_change_to_mp3;
            AudioChangeTypeBinding bVar = this.binding;
            if (bVar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ToolbarBinding bVar2 = bVar.toolbarLayout;
            Intrinsics.checkNotNullExpressionValue(bVar2, "toolbarLayout");
            BaseActivity.setupToolbar(this, i, bVar2, false, 12);
            // Registers MP3, M4A and WAV against their buttons in this order; updateSelectionState
            // later iterates in the same order.
            LinkedHashMap<AudioFormat2, TextView> map = this.formatButtons;
            AudioFormat2 audioFormat2 = AudioFormat2.MP3;
            AudioChangeTypeBinding bVar3 = this.binding;
            if (bVar3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            map.put(audioFormat2, bVar3.formatMp3Btn);
            AudioFormat2 audioFormat22 = AudioFormat2.M4A;
            AudioChangeTypeBinding bVar4 = this.binding;
            if (bVar4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            map.put(audioFormat22, bVar4.formatM4aBtn);
            AudioFormat2 audioFormat23 = AudioFormat2.WAV;
            AudioChangeTypeBinding bVar5 = this.binding;
            if (bVar5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            map.put(audioFormat23, bVar5.formatWavBtn);
            LinkedHashMap<QualityPreset, TextView> map4 = this.qualityButtons;
            QualityPreset qualityPreset = QualityPreset.COMPACT;
            AudioChangeTypeBinding bVar6 = this.binding;
            if (bVar6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            map4.put(qualityPreset, bVar6.qualityCompactBtn);
            QualityPreset qualityPreset2 = QualityPreset.STANDARD;
            AudioChangeTypeBinding bVar7 = this.binding;
            if (bVar7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            map4.put(qualityPreset2, bVar7.qualityStandardBtn);
            QualityPreset qualityPreset3 = QualityPreset.HIGH;
            AudioChangeTypeBinding bVar8 = this.binding;
            if (bVar8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            map4.put(qualityPreset3, bVar8.qualityHighBtn);
            LinkedHashMap<ChannelMode, TextView> map7 = this.channelButtons;
            ChannelMode channelMode = ChannelMode.FOLLOW_SOURCE;
            AudioChangeTypeBinding bVar9 = this.binding;
            if (bVar9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            map7.put(channelMode, bVar9.channelFollowBtn);
            ChannelMode channelMode2 = ChannelMode.MONO;
            AudioChangeTypeBinding bVar10 = this.binding;
            if (bVar10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            map7.put(channelMode2, bVar10.channelMonoBtn);
            // The second argument of OptionClickListener tags the group (0 format, 1 quality, 2
            // channel), and the map key tells it which option was tapped.
            for (Map.Entry<AudioFormat2, TextView> entry : map.entrySet()) {
                AudioFormat2 key = entry.getKey();
                entry.getValue().setOnClickListener(new OptionClickListener(this, 0, key));
            }
            for (Map.Entry<QualityPreset, TextView> entry2 : map4.entrySet()) {
                QualityPreset key2 = entry2.getKey();
                entry2.getValue().setOnClickListener(new OptionClickListener(this, 1, key2));
            }
            for (Map.Entry<ChannelMode, TextView> entry3 : map7.entrySet()) {
                ChannelMode key3 = entry3.getKey();
                entry3.getValue().setOnClickListener(new OptionClickListener(this, 2, key3));
            }
            AudioChangeTypeBinding bVar11 = this.binding;
            if (bVar11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View dividerRoot = bVar11.bottomBarDividerView.root;
            Intrinsics.checkNotNullExpressionValue(dividerRoot, "getRoot(...)");
            AudioChangeTypeBinding bVar12 = this.binding;
            if (bVar12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout linearLayout = bVar12.bottomBarContentLL;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "bottomBarContentLL");
            AudioChangeTypeBinding bVar13 = this.binding;
            if (bVar13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Links the divider, the bottom bar and the scroll view; the returned helper is kept
            // so onDestroy can release it.
            this.bottomBarDividerHelper = ProtocolBottomBarUtils.attachBottomBarLayout(dividerRoot, linearLayout, bVar13.contentScrollView);
            AudioChangeTypeBinding bVar14 = this.binding;
            if (bVar14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ActivityBinding2 v2Var = bVar14.previewCard;
            Intrinsics.checkNotNullExpressionValue(v2Var, "previewCard");
            PreviewCardState previewCardStateCreate = PreviewSourceFactory.bindPreviewViews(v2Var);
            // The controller is created and initialized before any listener or restore step below,
            // because setSourcePath and updateViewState both dereference it.
            AudioPreviewController audioPreviewController = new AudioPreviewController(this, previewCardStateCreate, "AudioChangeTypeActivity", null, null, 24);
            this.previewController = audioPreviewController;
            audioPreviewController.init();
            AudioChangeTypeBinding bVar16 = this.binding;
            if (bVar16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The integer tags 0 to 3 tell ButtonClickListener which action is meant: the
            // empty-info area, the play button, re-choose, and convert.
            bVar16.emptyAudioInfoLL.setOnClickListener(new ButtonClickListener(this, 0));
            AudioChangeTypeBinding bVar17 = this.binding;
            if (bVar17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bVar17.previewCard.playButton.setOnClickListener(new ButtonClickListener(this, 1));
            AudioChangeTypeBinding bVar18 = this.binding;
            if (bVar18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bVar18.rechooseTV.setOnClickListener(new ButtonClickListener(this, 2));
            AudioChangeTypeBinding bVar19 = this.binding;
            if (bVar19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bVar19.convertBtn.setOnClickListener(new ButtonClickListener(this, 3));
            // Restores only the keys that onSaveInstanceState wrote. A name that valueOf cannot
            // parse is logged and leaves the field at its default, such as MP3, STANDARD or
            // FOLLOW_SOURCE.
            if (bundle != null) {
                String savedPath = bundle.getString("key_convert_source_path");
                if (savedPath == null) {
                    savedPath = "";
                }
                String savedName = bundle.getString("key_convert_source_display_name");
                this.displayName = savedName != null ? savedName : "";
                String string2 = bundle.getString("key_convert_output_format");
                if (string2 != null) {
                    try {
                        this.outputFormat = AudioFormat2.valueOf(string2);
                    } catch (Throwable th) {
                        ResultUtils.logThrowable(th);
                    }
                }
                String string3 = bundle.getString("key_convert_quality");
                if (string3 != null) {
                    try {
                        this.quality = QualityPreset.valueOf(string3);
                    } catch (Throwable th2) {
                        ResultUtils.logThrowable(th2);
                    }
                }
                String string4 = bundle.getString("key_convert_channel_mode");
                if (string4 != null) {
                    try {
                        this.channelMode = ChannelMode.valueOf(string4);
                    } catch (Throwable th3) {
                        ResultUtils.logThrowable(th3);
                    }
                }
                // The saved path is checked again before reloading, because the file may no longer
                // be valid; if it fails, sourcePath stays empty and the screen opens in EMPTY.
                if (!StringUtils.isEmpty(savedPath) && ErrorLog.isValidPath(savedPath)) {
                    setSourcePath(savedPath, true);
                }
            }
            // After a successful restore, setSourcePath has already set PREVIEW; this call sets it
            // again, or falls back to EMPTY when no source was restored.
            updateViewState(!StringUtils.isEmpty(this.sourcePath) ? ViewState.PREVIEW : ViewState.EMPTY);
            return;
        }
        // Reached only by a break out of the bind block; getResourceName turns the failing id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Releases the bottom-bar helper and the preview controller, but only if onCreate got far
     * enough to create them.
     */
    @Override
    public final void onDestroy() {
        ViewModelDelegate bottomBarDividerHelper = this.bottomBarDividerHelper;
        if (bottomBarDividerHelper != null) {
            if (bottomBarDividerHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomBarDividerHelper");
                throw null;
            }
            bottomBarDividerHelper.release();
        }
        AudioPreviewController audioPreviewController = this.previewController;
        if (audioPreviewController != null) {
            if (audioPreviewController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previewController");
                throw null;
            }
            audioPreviewController.release();
        }
        super.onDestroy();
    }

    /**
     * Marks the preview inactive before pausing it, and onResume marks it active before resuming.
     * Both guard against a controller that was never created.
     */
    @Override
    public final void onPause() {
        AudioPreviewController audioPreviewController = this.previewController;
        if (audioPreviewController != null) {
            if (audioPreviewController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previewController");
                throw null;
            }
            audioPreviewController.active = false;
            if (audioPreviewController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previewController");
                throw null;
            }
            audioPreviewController.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AudioPreviewController audioPreviewController = this.previewController;
        if (audioPreviewController == null) {
            return;
        }
        if (audioPreviewController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewController");
            throw null;
        }
        audioPreviewController.active = true;
        if (audioPreviewController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewController");
            throw null;
        }
        audioPreviewController.resume();
    }

    /**
     * Saves the options only when a source is loaded, so a screen with no file restores to the
     * default options.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        if (!StringUtils.isEmpty(this.sourcePath)) {
            outState.putString("key_convert_source_path", this.sourcePath);
            outState.putString("key_convert_source_display_name", this.displayName);
            outState.putString("key_convert_output_format", this.outputFormat.name());
            outState.putString("key_convert_quality", this.quality.name());
            outState.putString("key_convert_channel_mode", this.channelMode.name());
        }
    }

    /**
     * Makes sourcePath the current source. fileSize is taken from the file, or 0 if it does not
     * exist, and duration, estimate offset and bitrate are cleared because they belonged to the
     * previous source. restoreOnly only changes the log text.
     */
    public final void setSourcePath(String sourcePath, boolean restoreOnly) {
        this.sourcePath = sourcePath;
        File file = new File(this.sourcePath);
        this.fileSize = file.exists() ? file.length() : 0L;
        this.durationSeconds = 0.0d;
        this.estimateOffset = 0L;
        this.sourceBitrate = null;
        AudioChangeTypeBinding bVar = this.binding;
        if (bVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar.audioNameTv.setText(this.displayName);
        AudioChangeTypeBinding bVar2 = this.binding;
        if (bVar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar2.processingFileNameTv.setText(this.displayName);
        // Passes true so the meta line shows "--:--", since the duration was just reset to 0.
        updateMetaText(true);
        updateViewState(ViewState.PREVIEW);
        // Runs after the fields are reset, so quality is clamped and the size line is worked out
        // with an unknown bitrate and a duration of 0, which shows the "estimating" text.
        updateSelectionState();
        AudioPreviewController audioPreviewController = this.previewController;
        if (audioPreviewController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewController");
            throw null;
        }
        AudioPreviewController.load(audioPreviewController, this.sourcePath);
        // Starts the size-estimate work on the lifecycle scope; it is given this activity so it
        // can fill in the fields that updateSelectionState reads.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, 0, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, c) -> new EstimateSizeCoroutine(this).run((kotlin.coroutines.Continuation) c), 3);
        Logger3.log(StringBuilderUtils.build("AudioChangeTypeActivity: \u5df2\u9009\u62e9\u97f3\u9891 path=", this.sourcePath, " name=", this.displayName,
                " restoreOnly=").append(restoreOnly).toString());
    }

    /**
     * Clears isBusy, opens the detail screen with the result path under "ENABLE_PATH", and
     * finishes this activity so the user does not come back to it.
     */
    public final void openDetailPage(String filePath) {
        this.isBusy = false;
        Intrinsics.checkNotNullParameter(filePath, "path");
        Intent intent = new Intent(this, AudioDetailActivity.class);
        intent.putExtra("ENABLE_PATH", filePath);
        intent.addFlags(268435456);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the picker only when no source is loaded and nothing is running; the pick itself goes
     * through the storage permission request.
     */
    public final void chooseAudioFile() {
        if (StringUtils.isEmpty(this.sourcePath) && !this.isBusy) {
            StoragePermission.requestPermission(this, new ActionListener(this, 2));
        }
    }

    /**
     * Builds the default file name for the save dialog from the display name, or from the path's
     * file name if there is no display name, and offers the app's audio directory as the folder.
     */
    public final void showSaveDialog() {
        String baseName = this.displayName;
        if (StringUtils.isEmpty(baseName)) {
            baseName = new File(this.sourcePath).getName();
        }
        Intrinsics.checkNotNull(baseName);
        // The extension is stripped only when the dot is after index 0. "song.flac" becomes
        // "song", while ".hidden" has its dot at index 0 and is kept whole. The output format's
        // extension is then appended.
        int dotIndex = StringUtils.lastIndexOf(baseName, '.', 0, 6);
        if (dotIndex > 0) {
            baseName = baseName.substring(0, dotIndex);
            Intrinsics.checkNotNullExpressionValue(baseName, "substring(...)");
        }
        // An empty base name falls back to a fixed default name.
        String name = StringUtils.isEmpty(baseName) ? "\u97f3\u9891" : baseName;
        String str2 = name + this.outputFormat.extension;
        DialogState dialogState = new DialogState();
        String audioDir = AppDirs.AudioDir;
        Intrinsics.checkNotNullExpressionValue(audioDir, "AudioDir");
        int str_save_audio_file_name_tip = StringIds.str_save_audio_file_name_tip;
        CxwkApplication application = CxwkApplication.instance;
        DialogState.show(dialogState, this, str2, audioDir, null, PathUtils.getString(str_save_audio_file_name_tip, "getString(...)"), false, false,
                new AudioActionHandler(0, this), 488);
    }

    /**
     * Recomputes everything that depends on the chosen options and on the source metrics: button
     * selection and enabling, the format and quality hints, whether the quality controls are
     * shown, and the size estimate.
     */
    public final void updateSelectionState() {
        // Clamps the quality against the source bitrate first, so the selection and hint below
        // work with the adjusted preset.
        this.quality = QualityPolicy.clamp(this.quality, this.sourceBitrate);
        for (Map.Entry<AudioFormat2, TextView> entry : this.formatButtons.entrySet()) {
            AudioFormat2 key = entry.getKey();
            TextView value = entry.getValue();
            value.setSelected(key == this.outputFormat);
        }
        for (Map.Entry<QualityPreset, TextView> entry2 : this.qualityButtons.entrySet()) {
            QualityPreset key2 = entry2.getKey();
            TextView value2 = entry2.getValue();
            Integer bitrate = this.sourceBitrate;
            Intrinsics.checkNotNullParameter(key2, "preset");
            boolean zIsAvailable;
            // Availability by preset ordinal: ordinal 0 is always available, ordinal 1 needs more
            // than 48 kbps, and ordinal 2 needs more than 96. For example, at 64 kbps ordinals 0
            // and 1 are enabled and ordinal 2 is disabled and shown at 0.38 alpha. An unknown or
            // non-positive bitrate enables all three.
            if (bitrate != null && bitrate.intValue() > 0) {
                switch (key2.ordinal()) {
                    case 0:
                        zIsAvailable = true;
                        break;
                    case 1:
                        zIsAvailable = bitrate.intValue() > 48;
                        break;
                    case 2:
                        zIsAvailable = bitrate.intValue() > 96;
                        break;
                    default:
                        throw new IllegalStateSignal();
                }
            } else {
                zIsAvailable = true;
            }
            value2.setSelected(key2 == this.quality);
            value2.setEnabled(zIsAvailable);
            value2.setAlpha(zIsAvailable ? 1.0f : 0.38f);
        }
        AudioChangeTypeBinding bVar = this.binding;
        if (bVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String string;
        // Picks the hint by format ordinal; ordinals 0, 1 and 2 map to the MP3, M4A and WAV hint
        // strings.
        switch (this.outputFormat.ordinal()) {
            case 0:
                string = getString(StringIds.str_convert_format_mp3_hint);
                break;
            case 1:
                string = getString(StringIds.str_convert_format_m4a_hint);
                break;
            case 2:
                string = getString(StringIds.str_convert_format_wav_hint);
                break;
            default:
                throw new IllegalStateSignal();
        }
        bVar.formatHintTv.setText(string);
        AudioChangeTypeBinding bVar2 = this.binding;
        if (bVar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String qualityHint;
        // Shows the unavailable text, or the capped text when the preset's maxBitrate is above a
        // known source bitrate, or otherwise the preset's own hint. For example, a preset with
        // maxBitrate 192 on a 128 kbps source shows the capped text with 128.
        if (!QualityPolicy.isAvailable(this.quality, this.sourceBitrate)) {
            qualityHint = getString(StringIds.str_convert_quality_unavailable);
        } else {
            QualityPreset preset = this.quality;
            Integer bitrate = this.sourceBitrate;
            Intrinsics.checkNotNullParameter(preset, "preset");
            if (bitrate != null && bitrate.intValue() > 0 && preset.maxBitrate > bitrate.intValue()) {
                QualityPreset cappedPreset = this.quality;
                Integer cappedBitrate = this.sourceBitrate;
                Intrinsics.checkNotNullParameter(cappedPreset, "preset");
                int presetBitrate = cappedPreset.maxBitrate;
                int cappedValue = cappedBitrate != null && cappedBitrate.intValue() > 0 ? Math.min(presetBitrate, cappedBitrate.intValue()) : presetBitrate;
                qualityHint = getString(StringIds.str_convert_quality_capped, Integer.valueOf(cappedValue));
            } else {
                QualityPreset current = this.quality;
                qualityHint = current == QualityPreset.COMPACT ? getString(StringIds.str_convert_quality_compact_hint)
                        : current == QualityPreset.STANDARD ? getString(StringIds.str_convert_quality_standard_hint)
                        : getString(StringIds.str_convert_quality_high_hint);
            }
        }
        bVar2.qualityHintTv.setText(qualityHint);
        for (Map.Entry<ChannelMode, TextView> entry3 : this.channelButtons.entrySet()) {
            ChannelMode key3 = entry3.getKey();
            entry3.getValue().setSelected(key3 == this.channelMode);
        }
        // The quality label, row and hint are shown only when the output format is not WAV.
        boolean z4 = this.outputFormat != AudioFormat2.WAV;
        AudioChangeTypeBinding bVar3 = this.binding;
        if (bVar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar3.qualityLabelTv.setVisibility(z4 ? 0 : 8);
        AudioChangeTypeBinding bVar4 = this.binding;
        if (bVar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar4.qualityBtnRow.setVisibility(z4 ? 0 : 8);
        AudioChangeTypeBinding bVar5 = this.binding;
        if (bVar5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar5.qualityHintTv.setVisibility(z4 ? 0 : 8);
        // The size line is hidden when the file size is 0 or no source is set. It shows the
        // "estimating" text while the duration is still 0.
        if (this.fileSize > 0L && !StringUtils.isEmpty(this.sourcePath)) {
            if (this.durationSeconds <= 0.0d) {
                AudioChangeTypeBinding bVar7 = this.binding;
                if (bVar7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bVar7.sizeEstimateTv.setVisibility(0);
                AudioChangeTypeBinding bVar8 = this.binding;
                if (bVar8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bVar8.sizeEstimateTv.setText(getString(StringIds.str_convert_size_estimating));
            } else {
                String path = this.sourcePath;
                Intrinsics.checkNotNullParameter(path, "sourcePath");
                // Probes the source for sample rate and channel count. An invalid pair is logged
                // and treated as unknown, which falls back to a 24000 rate and 1 channel.
                AudioFileInfo fileInfo = AudioProbe.probe(path);
                AudioFormatContext spec;
                if (fileInfo != null) {
                    int sampleRate = fileInfo.sampleRate;
                    int channelCount = fileInfo.channelCount;
                    spec = new AudioFormatContext(sampleRate, channelCount);
                    if (!spec.isValid()) {
                        Logger3.log("AudioFormatResolver: \u65e0\u6548\u683c\u5f0f path=" + path + " rate=" + sampleRate + " ch=" + channelCount);
                        spec = null;
                    }
                } else {
                    spec = null;
                }
                SourceAudioFormat sourceFormat = spec == null ? null : new SourceAudioFormat(spec.sampleRate, spec.channels);
                int outputRate = sourceFormat != null ? BitrateCalculator.outputSampleRate(sourceFormat.sampleRate) : 24000;
                int outputChannels;
                if (sourceFormat != null) {
                    ChannelMode mode = this.channelMode;
                    Intrinsics.checkNotNullParameter(mode, "channelMode");
                    // Channel ordinal 0 keeps the source channel count clamped to 1..2, so 6
                    // channels become 2. Ordinal 1 always gives 1 channel.
                    int modeOrdinal = mode.ordinal();
                    if (modeOrdinal == 0) {
                        outputChannels = MathUtils.clamp(sourceFormat.channelCount, 1, 2);
                    } else {
                        if (modeOrdinal != 1) {
                            throw new IllegalStateSignal();
                        }
                        outputChannels = 1;
                    }
                } else {
                    outputChannels = 1;
                }
                long j = this.fileSize;
                double d = this.durationSeconds;
                AudioFormat2 format = this.outputFormat;
                QualityPreset preset = this.quality;
                long j2 = this.estimateOffset;
                Intrinsics.checkNotNullParameter(format, "outputFormat");
                Intrinsics.checkNotNullParameter(preset, "quality");
                // Gets an estimate of the source bitrate from the file size, the duration and
                // estimateOffset; it may be null.
                Integer lEstimateBitrate = BitrateCalculator.estimateBitrate(j, d, j2);
                int formatOrdinal = format.ordinal();
                int presetBitrate = preset.maxBitrate;
                // Target bitrate in kbps; WAV has none and is sized from rate and channels
                Integer targetBitrate;
                if (formatOrdinal != 0 && formatOrdinal != 1) {
                    if (formatOrdinal != 2) {
                        throw new IllegalStateSignal();
                    }
                    targetBitrate = null;
                } else {
                    // Formats with ordinal 0 or 1 use the preset bitrate, lowered to the estimated
                    // source bitrate when that is positive. For example, a preset of 128 with an
                    // estimate of 192 gives 128.
                    targetBitrate = lEstimateBitrate != null && lEstimateBitrate.intValue() > 0 ? Math.min(presetBitrate, lEstimateBitrate.intValue()) : presetBitrate;
                }
                long jLongValue;
                if (targetBitrate != null && d > 0.0d) {
                    // Converts kbps to bytes over the duration: 128 kbps for 180 s gives 128 ×
                    // 1000 × 180 / 8 = 2,880,000 bytes.
                    jLongValue = (long) (targetBitrate.intValue() * 1000.0d * d / 8.0d);
                } else if (format == AudioFormat2.WAV && !(d <= 0.0d)) {
                    int formatOrdinal2 = format.ordinal();
                    double bitrate;
                    if (formatOrdinal2 != 0 && formatOrdinal2 != 1) {
                        if (formatOrdinal2 != 2) {
                            throw new IllegalStateSignal();
                        }
                        // WAV bits per second are rate × 16 × channels. At 24000 Hz mono for 60 s
                        // that is 384,000 × 60 / 8 = 2,880,000 bytes.
                        bitrate = (long) outputRate * 16 * outputChannels;
                    } else {
                        bitrate = presetBitrate * 1000.0d;
                    }
                    jLongValue = (long) (bitrate * d / 8.0d);
                } else {
                    jLongValue = 0L;
                }
                boolean z5 = true;
                // Adds the may-not-shrink note only when both bitrates are known, the estimate is
                // at least 95% of the source size, and the target is not below the source
                // estimate. For example, with a 3,000,000-byte source the limit is 2,850,000, so a
                // 2,880,000-byte estimate at an equal bitrate adds the note.
                if (targetBitrate == null || lEstimateBitrate == null || jLongValue < j * 95 / 100 || targetBitrate.intValue() < lEstimateBitrate.intValue()) {
                    z5 = false;
                }
                AudioChangeTypeBinding bVar9 = this.binding;
                if (bVar9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bVar9.sizeEstimateTv.setVisibility(0);
                // The estimate is raised to at least 1 byte before formatting, so a result of 0 is
                // not shown as an empty size.
                String string2 = getString(StringIds.str_convert_size_estimate, FileNameUtils.formatSize(this.fileSize), FileNameUtils.formatSize(MathUtils.atLeast(jLongValue, 1L)));
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                AudioChangeTypeBinding bVar10 = this.binding;
                if (bVar10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String text = z5 ? PathUtils.appendLine(string2, "\n", getString(StringIds.str_convert_size_may_not_shrink)) : string2;
                bVar10.sizeEstimateTv.setText(text);
            }
        } else {
            AudioChangeTypeBinding bVar6 = this.binding;
            if (bVar6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bVar6.sizeEstimateTv.setVisibility(8);
        }
    }

    /**
     * Shows one state at a time. EMPTY shows the edit area, the empty-info area, the preview card
     * and the convert bar dimmed to 0.45 alpha. PREVIEW swaps the empty-info area for the file
     * info and the settings card. PROCESSING shows only the processing area.
     */
    public final void updateViewState(ViewState viewState) {
        boolean z = viewState == ViewState.EMPTY;
        boolean zIsPreview = viewState == ViewState.PREVIEW;
        boolean zIsProcessing = viewState == ViewState.PROCESSING;
        AudioChangeTypeBinding bVar = this.binding;
        if (bVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar.editStateLL.setVisibility((z || zIsPreview) ? 0 : 8);
        AudioChangeTypeBinding bVar3 = this.binding;
        if (bVar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar3.processingStateLL.setVisibility(zIsProcessing ? 0 : 8);
        AudioChangeTypeBinding bVar4 = this.binding;
        if (bVar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar4.convertActionLL.setVisibility((z || zIsPreview) ? 0 : 8);
        AudioChangeTypeBinding bVar5 = this.binding;
        if (bVar5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar5.emptyAudioInfoLL.setVisibility(z ? 0 : 8);
        AudioChangeTypeBinding bVar6 = this.binding;
        if (bVar6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar6.audioInfoContentLL.setVisibility(zIsPreview ? 0 : 8);
        AudioChangeTypeBinding bVar7 = this.binding;
        if (bVar7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CardView) bVar7.previewCard.card).setVisibility((z || zIsPreview) ? 0 : 8);
        // The settings card, like the file info, appears only in PREVIEW, because the options need
        // a loaded source.
        AudioChangeTypeBinding bVar8 = this.binding;
        if (bVar8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar8.settingsCard.setVisibility(zIsPreview ? 0 : 8);
        AudioPreviewController audioPreviewController = this.previewController;
        if (audioPreviewController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewController");
            throw null;
        }
        audioPreviewController.setShown(zIsPreview);
        AudioChangeTypeBinding bVar9 = this.binding;
        if (bVar9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View convertActionLL = bVar9.convertActionLL;
        Intrinsics.checkNotNullExpressionValue(convertActionLL, "convertActionLL");
        convertActionLL.setAlpha(z ? 0.45f : 1.0f);
        // Adds the window flag while processing and clears it in every other state, so leaving
        // PROCESSING always removes it.
        if (zIsProcessing) {
            getWindow().addFlags(128);
        } else {
            getWindow().clearFlags(128);
        }
        // Turns interaction off for the whole processing phase.
        setInteractionEnabled(!zIsProcessing);
        // Play, re-choose, convert and the preview controls are enabled only in PREVIEW while
        // nothing is running. The empty-info area is tappable only in EMPTY while nothing is
        // running.
        boolean z3 = zIsPreview && !this.isBusy;
        AudioChangeTypeBinding bVar10 = this.binding;
        if (bVar10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar10.emptyAudioInfoLL.setEnabled(z && !this.isBusy);
        AudioChangeTypeBinding bVar11 = this.binding;
        if (bVar11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar11.previewCard.playButton.setEnabled(z3);
        AudioChangeTypeBinding bVar12 = this.binding;
        if (bVar12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar12.rechooseTV.setEnabled(z3);
        AudioChangeTypeBinding bVar13 = this.binding;
        if (bVar13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar13.convertBtn.setEnabled(z3);
        AudioPreviewController audioPreviewController2 = this.previewController;
        if (audioPreviewController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewController");
            throw null;
        }
        audioPreviewController2.setEnabled(z3);
        // Entering PROCESSING resets the progress display to 1%.
        if (zIsProcessing) {
            updateProgress(1);
        }
    }

    /**
     * Writes the meta line as duration, size and format label. The duration in seconds becomes
     * milliseconds, so 75.5 s is passed as 75500. It shows "--:--" when hidden or when the
     * duration is 0, and the size shows "--" when it is 0.
     */
    public final void updateMetaText(boolean hideDuration) {
        double duration;
        String strFormat;
        if (!hideDuration && !((duration = this.durationSeconds) <= 0.0d)) {
            strFormat = DurationFormatter.formatDuration((long) (duration * 1000));
        } else {
            strFormat = "--:--";
        }
        long size = this.fileSize;
        String sizeText = size > 0L ? FileNameUtils.formatSize(size) : "--";
        String string = getString(StringIds.str_convert_meta, strFormat, sizeText, this.sourceFormatLabel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        AudioChangeTypeBinding bVar = this.binding;
        if (bVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar.audioMetaTv.setText(string);
    }

    /**
     * Ignores updates once the activity is finishing. The value is clamped to 1..100, so 0 shows
     * as 1 and 150 shows as 100, on both the bar and the percent text.
     */
    public final void updateProgress(int i) {
        if (isFinishing()) {
            return;
        }
        int iClamp = MathUtils.clamp(i, 1, 100);
        AudioChangeTypeBinding bVar = this.binding;
        if (bVar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bVar.progressBar.setProgress(iClamp);
        AudioChangeTypeBinding bVar3 = this.binding;
        if (bVar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String string = getString(StringIds.str_video_extract_percent, Integer.valueOf(iClamp));
        bVar3.progressPercentTv.setText(string);
    }
}
