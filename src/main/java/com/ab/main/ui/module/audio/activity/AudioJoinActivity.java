/*
 * Builds an ordered list of audio files to join and shows it in a RecyclerView with drag
 * reordering. Files come from a picker result or from paths saved across recreation; each is
 * skipped if missing or already listed, labelled with an upper-case format, and then an
 * AudioInfoLoader is launched on the IO dispatcher. The joinItems list is shared by the adapter,
 * the drag callback and the summary code, so every change must be followed by an adapter
 * notification and refreshState. setState switches between the empty, edit and processing layouts,
 * and the isProcessing field gates back navigation, the drag hint and the buttons.
 */
package com.ab.main.ui.module.audio.activity;

import app.core.ActionCallback;
import app.core.ActionCallback3;
import app.core.ActivityBinding;
import app.core.Adapter3;
import app.core.AlertDialogBuilder;
import app.core.AudioInfoLoader;
import app.core.AudioJoinListItem;
import app.core.BackPressedHelper;
import app.core.BaseActivity;
import app.core.ClickListener;
import app.core.CoroutineLauncher;
import app.core.DialogUtils;
import app.core.DispatcherProvider;
import app.core.DragMoveCallback;
import app.core.DragReorderHelper;
import app.core.DurationFormatter;
import app.core.EditState;
import app.core.ExtensionSet;
import app.core.FileExtension;
import app.core.FileNameUtils;
import app.core.FileUtil;
import app.core.HintDismissListener;
import app.core.LifecycleScopes;
import app.core.ListUtils2;
import app.core.MathUtils;
import app.core.MmkvStore;
import app.core.ProtocolBottomBarUtils;
import app.core.StringRes;
import app.core.ViewModelDelegate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import kotlinx.coroutines.Job;

public final class AudioJoinActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public ActivityBinding binding;
    /**
     * The adapter, the drag callback and updateSummary all work on this one list instance, so it
     * must be changed in place and never replaced.
     */
    public final ArrayList<AudioJoinListItem> joinItems = new ArrayList<>();
    public Adapter3 adapter;
    public DragReorderHelper previewPlayer;
    /**
     * Cancelled in onDestroy if it is non-null when the activity is destroyed.
     */
    public Job pendingJob;
    @Nullable
    public ViewModelDelegate bottomBar;
    /**
     * This field is separate from the local flag of the same name in setState; it is read by the
     * back callback, the drag hint check and the button enabling.
     */
    public boolean isProcessing;

    @SuppressWarnings("deprecation")
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10001 with non-null data is handled; any other result leaves the list
        // untouched.
        if (10001 == resultCode && data != null) {
            ArrayList<String> filePathList = data.getStringArrayListExtra("FILE_PATH");
            if (filePathList != null && !filePathList.isEmpty()) {
                boolean changed = false;
                for (String filePath : filePathList) {
                    File sourceFile = new File(filePath);
                    if (!sourceFile.exists()) continue;
                    boolean exists = false;
                    // The check runs against joinItems, which already holds files added earlier in
                    // this loop, so a path repeated within one picker result is also added only
                    // once.
                    for (AudioJoinListItem item : joinItems) {
                        if (item.file.getAbsolutePath().equals(sourceFile.getAbsolutePath())) {
                            exists = true;
                            break;
                        }
                    }
                    if (exists) continue;
                    String extension = FileNameUtils.getExtension(sourceFile.getName());
                    String format;
                    // For example "track.flac" gives "FLAC", while a name with no extension such
                    // as "track" gives the label "AUDIO".
                    if (extension.length() > 0) {
                        format = FileUtil.removePrefix(extension, ".").toUpperCase(Locale.getDefault());
                    } else {
                        format = "AUDIO";
                    }
                    joinItems.add(new AudioJoinListItem(
                            sourceFile,
                            format
                    ));
                    changed = true;
                }
                // The adapter refresh, state refresh and loader launch run once per batch, and
                // only if at least one new file was added.
                if (changed) {
                    adapter.notifyDataSetChanged();
                    refreshState();
                    CoroutineLauncher.launch(
                            LifecycleScopes.get(this), DispatcherProvider.io, 0,
                            new AudioInfoLoader(this, null), 2
                    );
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ************************************* 视图绑定 **************************************
        binding = ActivityBinding.inflate(
                getLayoutInflater()
        );
        setContentView(binding.getRoot());

        // ************************************* 设置响应 **************************************
        BaseActivity.setupToolbar(
                this, StringRes.str_main_menu_title22, binding.toolbarLayout, false, 12
        );

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Both the item click listener and the remove click listener are given the same kind of
        // ActionCallback, each bound to this activity and the adapter.
        adapter = new Adapter3(
                joinItems,
                null
        );
        adapter.onItemClickListener = new ActionCallback(this, 3, adapter);
        adapter.onRemoveClickListener = new ActionCallback(this, 3, adapter);
        binding.recyclerView.setAdapter(adapter);
        // The item animator may be null, so the move duration is shortened to 120 ms only when an
        // animator is present.
        if (binding.recyclerView.getItemAnimator() != null) {
            binding.recyclerView.getItemAnimator().setMoveDuration(120);
        }

        // The drag callback receives the same adapter, list and RecyclerView, so it works on the
        // list the adapter is showing.
        previewPlayer = new DragReorderHelper(
                new DragMoveCallback(
                        adapter,
                        joinItems,
                        binding.recyclerView,
                        new HintDismissListener(this, 0)
                )
        );
        previewPlayer.attachToRecyclerView(binding.recyclerView);

        bottomBar = ProtocolBottomBarUtils.attachBottomBarLayout(
                binding.bottomBarDividerView.getRoot(),
                binding.bottomBarContentLL,
                binding.recyclerView,
                binding.editStateLL
        );

        // 空状态区域点击事件
        binding.emptyStateLL.setOnClickListener(new ClickListener(this, 0));
        // 添加音频按钮点击事件
        binding.addAudioTv.setOnClickListener(new ClickListener(this, 1));
        // 确认合并按钮点击事件
        binding.confirmBtn.setOnClickListener(new ClickListener(this, 2));


        // ************************************* 数据加载 **************************************
        ArrayList<String> restoredPaths = null;
        // Paths are only saved when the list is non-empty, so a missing key means there is nothing
        // to restore.
        if (savedInstanceState != null) {
            restoredPaths = savedInstanceState.getStringArrayList("key_join_item_paths");
        }
        if (restoredPaths != null && !restoredPaths.isEmpty()) {
            for (String path : restoredPaths) {
                File file = new File(path);
                // Restored files that no longer exist on disk are dropped without any notice.
                if (file.exists()) {
                    String extension = FileNameUtils.getExtension(file.getName());
                    String format;
                    if (extension.length() > 0) {
                        format = FileUtil.removePrefix(extension, ".").toUpperCase(Locale.getDefault());
                    } else {
                        format = "AUDIO";
                    }
                    joinItems.add(new AudioJoinListItem(
                            file,
                            format
                    ));
                }
            }
            if (!joinItems.isEmpty()) {
                adapter.notifyDataSetChanged();
                CoroutineLauncher.launch(
                        LifecycleScopes.get(this), DispatcherProvider.io, 0,
                        new AudioInfoLoader(this, null), 2
                );
            }
        }
        // A fresh start with no items goes straight to EMPTY. After recreation, refreshState also
        // covers the case where every saved file has vanished: the summary is skipped, the hint is
        // hidden and the state becomes EMPTY.
        if (savedInstanceState == null && joinItems.isEmpty()) {
            setState(EditState.EMPTY);
        } else {
            refreshState();
        }
        // While isProcessing is true, back presses are consumed and do nothing, so the activity
        // cannot be left in the middle of a join.
        BackPressedHelper.addCallback(
                getOnBackPressedDispatcher(), this, callback -> { if (!isProcessing) finish(); return kotlin.Unit.INSTANCE; }
        );
    }

    @Override
    public final void onDestroy() {
        // Cleanup runs before super.onDestroy, so the bottom bar and any pending job are stopped
        // while the activity is still in place.
        if (bottomBar != null) {
            bottomBar.release();
        }
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!joinItems.isEmpty()) {
            ArrayList<String> paths = new ArrayList<>();
            for (AudioJoinListItem item : joinItems) {
                paths.add(item.file.getAbsolutePath());
            }
            outState.putStringArrayList("key_join_item_paths", new ArrayList<>(paths));
        }
    }

    /**
     * Guards dialog and view updates that may arrive after the activity has started finishing or
     * has been destroyed.
     */
    public final boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    public final void updateSummary() {
        int count = joinItems.size();
        // With no items the summary text is left as it was, because the summary area is hidden in
        // the EMPTY state anyway.
        if (count == 0) {
            return;
        }
        double totalDuration = 0;
        for (AudioJoinListItem item : joinItems) {
            // Negative durations count as zero. For example, items of 90.5 s and 30 s total 120.5
            // s, which is passed to the formatter as 120500 ms; a total of 0 shows "--:--".
            totalDuration += MathUtils.coerceAtLeast(item.durationSeconds, 0.0);
        }
        String durationText = totalDuration > 0
                ? DurationFormatter.formatDuration((long) (totalDuration * 1000))
                : "--:--";

        AudioJoinListItem firstItem = ListUtils2.firstOrNull(joinItems);
        String firstPath = firstItem != null && firstItem.file != null ? firstItem.file.getAbsolutePath() : "";
        Set supportedExtensions = ExtensionSet.values;
        // A null item file gives "", which is turned into null here. The format then falls back to
        // ".mp3", which becomes "MP3" once the dot is removed and the text is upper-cased.
        if (FileUtil.isBlank(firstPath)) {
            firstPath = null;
        }
        // 以第一个文件的扩展名作为输出格式，缺省为 MP3
        String format = FileUtil.removePrefix(
                firstPath != null && !FileUtil.isBlank(firstPath) ? FileExtension.fromPath(firstPath) : ".mp3", "."
        ).toUpperCase(Locale.getDefault());
        binding.summaryMetaTv.setText(
                getString(
                        StringRes.str_join_summary_meta, count, durationText, format
                )
        );
        // With two or more items the label includes the count; with a single item the plain label
        // is used.
        binding.confirmTv.setText(
                count >= 2 ? getString(
                        StringRes.str_join_apply_with_count, count
                ) : getString(
                        app.core.StringIds.str_join_apply
                )
        );
    }

    public final void refreshState() {
        updateSummary();
        boolean shouldShowHint;
        // The drag hint is only considered when there are at least two items to reorder and no
        // join is running.
        if (joinItems.size() >= 2 && !isProcessing) {
            MmkvStore.ensureInitialized();
            boolean usesSecondaryStore = MmkvStore.usesSecondaryStore(
                    "AUDIO_JOIN_DRAG_HINT_DISMISSED"
            );
            shouldShowHint = true;
            // When the key uses the secondary store, it counts as missing only if neither store
            // holds it.
            boolean isHintKeyMissing = usesSecondaryStore
                    ? !MmkvStore.secondaryStore().containsKey("AUDIO_JOIN_DRAG_HINT_DISMISSED")
                    && !MmkvStore.defaultStore().containsKey("AUDIO_JOIN_DRAG_HINT_DISMISSED")
                    : !MmkvStore.defaultStore().containsKey("AUDIO_JOIN_DRAG_HINT_DISMISSED");
            // 迁移旧版 SharedPreferences 中的提示关闭状态
            if (isHintKeyMissing
                    && getSharedPreferences("audio_join_prefs", MODE_PRIVATE).getBoolean(
                    "drag_hint_dismissed", false
            )) {
                MmkvStore.ensureInitialized();
                MmkvStore.storeFor("AUDIO_JOIN_DRAG_HINT_DISMISSED")
                        .putBoolean("AUDIO_JOIN_DRAG_HINT_DISMISSED", true);
            }
            MmkvStore.ensureInitialized();
            // The flag is read after the migration step, so a dismissal carried over from the
            // legacy preference hides the hint on this same call.
            if (MmkvStore.storeFor("AUDIO_JOIN_DRAG_HINT_DISMISSED")
                    .getBoolean("AUDIO_JOIN_DRAG_HINT_DISMISSED", false)) {
                shouldShowHint = false;
            }
        } else {
            shouldShowHint = false;
        }
        binding.joinHintLL.setVisibility(
                shouldShowHint ? android.view.View.VISIBLE : android.view.View.GONE
        );
        setState(
                joinItems.isEmpty() ? EditState.EMPTY : EditState.EDIT
        );
    }

    /**
     * The dialog cannot be cancelled and uses the str_tip title; nothing is shown once the
     * activity is finishing or destroyed.
     */
    public final void showError(String message) {
        if (!isActive()) return;
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.setTitle(getString(StringRes.str_tip));
        builder.setCancelable(false);
        DialogUtils.showMessage(this, message, builder, new ActionCallback3(8));
    }

    public final void setState(EditState state) {
        boolean isEmpty = state == EditState.EMPTY;
        boolean isEdit = state == EditState.EDIT;
        // This local value means the requested state is PROCESSING. The enable checks below read
        // this.isProcessing, the field, instead.
        boolean isProcessing = state == EditState.PROCESSING;
        binding.editStateLL.setVisibility(
                (isEmpty || isEdit) ? android.view.View.VISIBLE : android.view.View.GONE
        );
        binding.processingStateLL.setVisibility(
                isProcessing ? android.view.View.VISIBLE : android.view.View.GONE
        );
        binding.joinActionLL.setVisibility(
                (isEmpty || isEdit) ? android.view.View.VISIBLE : android.view.View.GONE
        );
        binding.emptyStateLL.setVisibility(
                isEmpty ? android.view.View.VISIBLE : android.view.View.GONE
        );
        binding.summaryContentLL.setVisibility(
                isEdit ? android.view.View.VISIBLE : android.view.View.GONE
        );
        binding.listCard.setVisibility(
                isEdit ? android.view.View.VISIBLE : android.view.View.GONE
        );
        // The join action area stays visible with fewer than two items, but it is dimmed to 0.45
        // alpha.
        binding.joinActionLL.setAlpha(
                (isEmpty || joinItems.size() < 2) ? 0.45f : 1.0f
        );
        // 处理过程中保持屏幕常亮
        if (isProcessing) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            );
        } else {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            );
        }
        setInteractionEnabled(!isProcessing);
        boolean b = isEdit && !this.isProcessing;
        binding.emptyStateLL.setEnabled(
                isEmpty && !this.isProcessing
        );
        // The add and confirm buttons work only in EDIT while no join is running; the empty area
        // is clickable only in EMPTY.
        binding.addAudioTv.setEnabled(b);
        binding.confirmBtn.setEnabled(b);
        // Entering PROCESSING resets the progress display to 1 percent.
        if (isProcessing) {
            updateProgress(1);
        }
    }

    public final void updateProgress(int progress) {
        if (!isActive()) return;
        // For example, a progress of 0 shows as 1 and 150 shows as 100, so the bar and percent
        // text always stay between 1 and 100.
        int clamped = MathUtils.coerceIn(progress, 1, 100);
        binding.progressBar.setProgress(clamped);
        binding.progressPercentTv.setText(
                getString(
                        StringRes.str_video_extract_percent, clamped
                )
        );
    }
}
