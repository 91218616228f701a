/*
 * Lets the user pick a dub track for the calling screen, either from the tabbed lists or from a
 * file on the phone, then preview it and return it. Choosing a list item goes through onDubChosen,
 * then prepareAudio, then startPreview. prepareAudio uses the item's own path first, then a copy
 * saved under the dub folder, and downloads the file only when neither exists. The shared dubInfo,
 * currentType and currentIndex fields track the chosen item and its place in the tabs. A
 * main-thread handler keeps the seek bar and time label updated while the preview plays.
 * finishWithResult returns the chosen item's name, id and local path to the caller.
 */
package com.ab.main.ui.module.audio.activity;

import app.core.ActionCallback;
import app.core.ActionCallback3;
import app.core.ActivityBinding2;
import app.core.AdapterCallback;
import app.core.AppContextHolder2;
import app.core.AppDirs;
import app.core.AudioEngine;
import app.core.AudioFileInfo;
import app.core.AudioFileUtils;
import app.core.AudioItem;
import app.core.AudioProbe;
import app.core.BaseActivity;
import app.core.ChooseDubFragment;
import app.core.DialogButtonListener;
import app.core.DialogHolder;
import app.core.DialogUtils;
import app.core.DurationFormatter;
import app.core.EditPreviewSession;
import app.core.ExecRunnable;
import app.core.FileDownloader;
import app.core.Intrinsics;
import app.core.LayoutResIds;
import app.core.ListUtils3;
import app.core.Logger3;
import app.core.MediaItem;
import app.core.PathUtils;
import app.core.PlaybackListener;
import app.core.PlayerCallback;
import app.core.PlayerListener;
import app.core.PreviewMediaPlayer;
import app.core.PreviewMode;
import app.core.PreviewModeHolder;
import app.core.RecyclerHolder;
import app.core.RequestBuilder;
import app.core.StringIds;
import app.core.StringUtils;
import app.core.StyleRes;
import app.core.ToastType;
import app.core.ToolbarBinding;
import app.core.ViewFinder;
import app.core.ViewIds;
import app.core.ApiClient;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ab.main.app.CxwkApplication;
import com.ab.main.base.view.MyTextView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ChooseDubActivity extends BaseActivity {

    /**
     * Set in onCreate before anything else runs; each access elsewhere throws the
     * uninitialized-property error if it is still unset.
     */
    public ActivityBinding2 binding;

    public static final int DEFAULT_TAB = 0;

    /**
     * These lists are not used by the methods in this class.
     */
    public final ArrayList dataList = new ArrayList();
    /**
     * Tab type keys, kept parallel to tabAdapters: the fragment at index n serves the type at
     * index n.
     */
    public final ArrayList tabTypes = new ArrayList();
    public final ArrayList tabAdapters = new ArrayList();
    /**
     * Type of the tab that holds the chosen item; an empty string until onDubChosen sets it.
     */
    public String currentType = "";
    /**
     * Position of the chosen item inside its tab's list; -1 means nothing has been chosen from a
     * list yet.
     */
    public int currentIndex = -1;
    /**
     * While true, updateProgress leaves the seek bar and time label alone, so they do not jump
     * under the user's finger.
     */
    public boolean isUserSeeking = false;
    /**
     * The item being previewed or returned: a list item from onDubChosen, or a new item built for
     * a phone file in onActivityResult.
     */
    public AudioItem dubInfo;

    /**
     * Bound to the main looper, so the progress runnable runs on the UI thread and can touch
     * views.
     */
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    public final ExecRunnable progressUpdater = new ExecRunnable(8, this);
    /**
     * Gate checked by updateProgress; set by setupPreview, cleared by stopPreview and onDestroy.
     */
    public boolean isProgressUpdating = false;

    /**
     * Set when a list item is tapped and cleared by stopPreview.
     */
    public boolean isPreviewActive = false;
    public boolean isSwitching = false;

    public EditPreviewSession editPreviewSession;

    /**
     * Chooses the cut-mode label sent with the upload in showCutDialog: 1 gives HEAD, 2 gives
     * TAIL, 3 gives BG, and any other value gives ALL.
     */
    public int cutMode;

    /**
     * Wraps the preview media player and its listener; built in onCreate and released in
     * onDestroy.
     */
    public ToolbarBinding previewPlayer;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        String str;
        super.onActivityResult(i, i2, intent);
        if (10001 != i2 || intent == null) {
            return;
        }
        ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("FILE_PATH");
        // Only the first picked path is used; a missing or empty list leaves an empty path, which
        // the validity check below rejects.
        if (stringArrayListExtra != null && !stringArrayListExtra.isEmpty()) {
            Object obj = stringArrayListExtra.get(0);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            str = (String) obj;
        } else {
            str = "";
        }
        if (AudioFileUtils.isValidPath(str)) {
            File file = new File(str);
            AudioFileInfo read = AudioProbe.read(str);
            // Converts the probed duration from seconds to an int in milliseconds, so 3.5 becomes
            // 3500; if the probe returns null the duration is 0.
            int i3 = (int) ((read != null ? read.duration : 0.0) * 1000);
            // The phone file gets an item of its own, so a previewed list item keeps its data and
            // its id is not returned with the phone path.
            this.dubInfo = new AudioItem();
            AudioItem audioItem = this.dubInfo;
            Intrinsics.checkNotNull(audioItem);
            audioItem.setName(file.getName());
            AudioItem audioItem2 = this.dubInfo;
            Intrinsics.checkNotNull(audioItem2);
            audioItem2.setLocalPath(file.getAbsolutePath());
            AudioItem audioItem3 = this.dubInfo;
            Intrinsics.checkNotNull(audioItem3);
            audioItem3.select();
            AudioItem audioItem4 = this.dubInfo;
            Intrinsics.checkNotNull(audioItem4);
            audioItem4.setDuration(i3);
            // A valid phone file is returned at once, with no preview or cut dialog.
            finishWithResult();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(LayoutResIds.activity_choose_dub, null, false);
        // i always holds the id of the view being looked up, so the exception at the end names the
        // first view that is missing.
        int i = ViewIds.allTimeTv;
        TextView textView = (TextView) ViewFinder.find(inflate, i);
        if (textView != null) {
            i = ViewIds.choosePhoneMusicTv;
            TextView textView2 = (TextView) ViewFinder.find(inflate, i);
            if (textView2 != null) {
                i = ViewIds.confirmTv;
                TextView textView3 = (TextView) ViewFinder.find(inflate, i);
                if (textView3 != null) {
                    i = ViewIds.playCheckBox;
                    CheckBox checkBox = (CheckBox) ViewFinder.find(inflate, i);
                    if (checkBox != null) {
                        i = ViewIds.playLine;
                        View find = ViewFinder.find(inflate, i);
                        if (find != null) {
                            i = ViewIds.playNameTv;
                            TextView textView4 = (TextView) ViewFinder.find(inflate, i);
                            if (textView4 != null) {
                                i = ViewIds.playTime;
                                TextView textView5 = (TextView) ViewFinder.find(inflate, i);
                                if (textView5 != null) {
                                    i = ViewIds.playingLL;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.find(inflate, i);
                                    if (linearLayout != null) {
                                        i = ViewIds.recyclerView;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(inflate, i);
                                        if (recyclerView != null) {
                                            i = ViewIds.seekBar;
                                            SeekBar seekBar = (SeekBar) ViewFinder.find(inflate, i);
                                            if (seekBar != null) {
                                                i = ViewIds.tabLayout;
                                                TabLayout tabLayout = (TabLayout) ViewFinder.find(inflate, i);
                                                if (tabLayout != null) {
                                                    i = ViewIds.toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewFinder.find(inflate, i);
                                                    if (toolbar != null) {
                                                        i = ViewIds.toolbarTitleTv;
                                                        MyTextView myTextView = (MyTextView) ViewFinder.find(inflate, i);
                                                        if (myTextView != null) {
                                                            i = ViewIds.viewPager;
                                                            ViewPager2 viewPager2 = (ViewPager2) ViewFinder.find(inflate, i);
                                                            if (viewPager2 != null) {
                                                                // Every view must exist before the binding is built;
                                                                // any null falls through all the nested ifs to the
                                                                // exception below.
                                                                this.binding = new ActivityBinding2((LinearLayout) inflate, textView, textView2, textView3, checkBox, find, textView4, textView5, linearLayout, seekBar, tabLayout, toolbar, myTextView, viewPager2);
                                                                setContentView((LinearLayout) inflate);
                                                                // The player and the edit session are created before
                                                                // the permission request, so callbacks from that
                                                                // request can use them.
                                                                this.previewPlayer = new ToolbarBinding((Context) this);
                                                                this.editPreviewSession = new EditPreviewSession(new PlayerCallback(this, 0));
                                                                ensurePermission(true, new PlayerCallback(this, 3));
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Stops the progress loop first, so no queued update reads the player after it has been
        // released.
        this.isProgressUpdating = false;
        this.progressHandler.removeCallbacks(this.progressUpdater);
        EditPreviewSession editPreviewSession = this.editPreviewSession;
        if (editPreviewSession != null) {
            editPreviewSession.release();
        }
        ToolbarBinding toolbarBinding = this.previewPlayer;
        if (toolbarBinding != null) {
            // The player is reset and its listener removed before release, in that order.
            toolbarBinding.reset();
            PlayerListener playerListener = (PlayerListener) toolbarBinding.listener;
            PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) toolbarBinding.player;
            previewMediaPlayer.removeListener(playerListener);
            previewMediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // previewPlayer is set in onCreate, so the null check only guards a pause that comes
        // before that point.
        super.onPause();
        if (this.previewPlayer == null) {
            return;
        }
        // Clears the tab's selection before stopping, because deselectCurrent relies on
        // currentType and currentIndex, which stay as they are.
        deselectCurrent();
        stopPreview();
    }

    public final void finishWithResult() {
        // If nothing is chosen, all three extras are null. The result code is 1 here, which
        // differs from the 10001 that onActivityResult checks.
        Intent intent = new Intent();
        AudioItem audioItem = this.dubInfo;
        intent.putExtra("TITLE", audioItem != null ? audioItem.getName() : null);
        AudioItem audioItem2 = this.dubInfo;
        intent.putExtra("ID", audioItem2 != null ? Integer.valueOf(audioItem2.getId()) : null);
        AudioItem audioItem3 = this.dubInfo;
        intent.putExtra("ENABLE_PATH", audioItem3 != null ? audioItem3.getLocalPath() : null);
        setResult(1, intent);
        finish();
    }

    public final void showCutDialog() {
        // With no item chosen there is nothing to cut, so the call does nothing.
        AudioItem audioItem = this.dubInfo;
        if (audioItem == null) {
            return;
        }
        String localPath = audioItem.getLocalPath();
        // If the file is missing, the user sees the download error tip, and prepareAudio tries the
        // cached copy or a new download instead of opening the dialog.
        if (localPath == null || StringUtils.isBlank(localPath) || !AudioFileUtils.isValidPath(audioItem.getLocalPath())) {
            int download_error_tip = StringIds.str_download_error_tip;
            CxwkApplication.Companion.getClass();
            String string = AppContextHolder2.getContext().getString(download_error_tip);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Logger3.show(string);
            prepareAudio();
            return;
        }
        // The same number goes to the callback and to the cut button's listener; the complete
        // button's listener gets 6.
        int i = 7;
        ActionCallback callback = new ActionCallback(this, i, audioItem);
        View inflate = DialogUtils.inflater(this).inflate(LayoutResIds.dialog_dub_cut_detail, null);
        // The holder is filled in before the listeners are attached, so each button's listener can
        // reach the dialog it belongs to.
        DialogHolder dialogRef = new DialogHolder();
        Builder builder = DialogUtils.builder(this);
        builder.setView(inflate);
        dialogRef.dialog = builder.create();
        ((TextView) inflate.findViewById(ViewIds.fileNameTv)).setText(audioItem.getName());
        ((TextView) inflate.findViewById(ViewIds.timeTv)).setText(DurationFormatter.formatSeconds(audioItem.getDuration()));
        ((TextView) inflate.findViewById(ViewIds.completeTv)).setOnClickListener(new DialogButtonListener(callback, dialogRef, 6));
        ((TextView) inflate.findViewById(ViewIds.cutTv)).setOnClickListener(new DialogButtonListener(callback, dialogRef, i));
        // The window is styled only when the dialog was actually shown; width -1 is MATCH_PARENT
        // and gravity 80 is BOTTOM, so the dialog sits full-width at the bottom of the screen.
        if (DialogUtils.safeShow((AlertDialog) dialogRef.dialog)) {
            Window window = ((AlertDialog) dialogRef.dialog).getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = -1;
                attributes.gravity = 80;
                attributes.windowAnimations = StyleRes.MyDialogAnimation;
                window.setAttributes(attributes);
            }
            ((AlertDialog) dialogRef.dialog).setCanceledOnTouchOutside(true);
        }
        // The dub info upload is sent whenever the dialog is built, whether or not showing it
        // succeeded.
        RequestBuilder requestBuilder = new RequestBuilder(0);
        requestBuilder.setId(audioItem.getId());
        requestBuilder.setName(audioItem.getName());
        int i2 = this.cutMode;
        // The nested conditional maps cutMode to a label, so cutMode 2 sends "TAIL" and cutMode 0
        // sends "ALL".
        requestBuilder.setCutMode(i2 != 1 ? i2 != 2 ? i2 != 3 ? "ALL" : "BG" : "TAIL" : "HEAD");
        requestBuilder.setDuration(audioItem.getDuration());
        requestBuilder.build();
        ApiClient.postRequest("WS_UPLOAD_DUB_INFO", requestBuilder, AudioItem.class, ToastType.TOAST, new ActionCallback3(14));
    }

    public final void prepareAudio() {
        // Resolves a playable file in three steps and hands the first one found to startPreview.
        AudioItem audioItem = this.dubInfo;
        if (audioItem == null) {
            return;
        }
        if (AudioFileUtils.isValidPath(audioItem.getLocalPath())) {
            AudioItem audioItem2 = this.dubInfo;
            Intrinsics.checkNotNull(audioItem2);
            String localPath = audioItem2.getLocalPath();
            Intrinsics.checkNotNullExpressionValue(localPath, "getLocalPath(...)");
            startPreview(localPath);
            return;
        }
        // Second step: a copy named after the item in the dub folder, such as the folder joined
        // with "rain.mp3" for an item named rain.mp3.
        String dubDir = AppDirs.dubDir;
        AudioItem audioItem3 = this.dubInfo;
        Intrinsics.checkNotNull(audioItem3);
        String join = PathUtils.join(dubDir, audioItem3.getName());
        if (AudioFileUtils.isValidPath(join)) {
            startPreview(join);
            return;
        }
        AudioItem audioItem4 = this.dubInfo;
        Intrinsics.checkNotNull(audioItem4);
        String path = audioItem4.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        AudioItem audioItem5 = this.dubInfo;
        Intrinsics.checkNotNull(audioItem5);
        String name = audioItem5.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // Last step: the item's remote path is downloaded to that same dub-folder location, so the
        // next call finds it in the second step.
        FileDownloader.download(this, path, name, join, new AdapterCallback(6, this));
    }

    /**
     * Run once the player knows the length of the media: the seek bar max is set to the player's
     * duration so that progress values from getCurrentPosition fall in the same range.
     */
    public final void setupPreview() {
        ActivityBinding2 activityBinding2 = this.binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ToolbarBinding toolbarBinding = this.previewPlayer;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewPlayer");
            throw null;
        }
        ((SeekBar) activityBinding2.seekBar).setMax(toolbarBinding.getDuration());
        ActivityBinding2 activityBinding22 = this.binding;
        if (activityBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) activityBinding22.currentTimeTv).setText(DurationFormatter.formatSeconds(0));
        ActivityBinding2 activityBinding23 = this.binding;
        if (activityBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ToolbarBinding toolbarBinding2 = this.previewPlayer;
        if (toolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewPlayer");
            throw null;
        }
        activityBinding23.totalTimeTv.setText(DurationFormatter.formatSeconds(toolbarBinding2.getDuration()));
        ActivityBinding2 activityBinding24 = this.binding;
        if (activityBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AudioItem audioItem = this.dubInfo;
        ((TextView) activityBinding24.playNameTv).setText(audioItem != null ? audioItem.getName() : null);
        // The flag must be true before the runnable is posted, or updateProgress returns without
        // doing anything.
        this.isProgressUpdating = true;
        Handler handler = this.progressHandler;
        ExecRunnable execRunnable = this.progressUpdater;
        // Removing any pending copy before posting leaves at most one instance queued by this
        // method.
        handler.removeCallbacks(execRunnable);
        handler.post(execRunnable);
        updateProgress();
    }

    public final void startPreview(String str) {
        // Writing the path back to dubInfo lets later prepareAudio calls use it directly and lets
        // onDubChosen compare paths.
        AudioItem audioItem = this.dubInfo;
        if (audioItem != null) {
            audioItem.setLocalPath(str);
        }
        ToolbarBinding toolbarBinding = this.previewPlayer;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewPlayer");
            throw null;
        }
        PlayerCallback playerCallback = new PlayerCallback(this, 1);
        PlayerCallback playerCallback2 = new PlayerCallback(this, 2);
        Intrinsics.checkNotNullParameter(str, "path");
        // The reset comes before the new source is set, so the previous item's state does not
        // carry over.
        toolbarBinding.reset();
        MediaItem fromUri = MediaItem.fromUri(Uri.fromFile(new File(str)));
        PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) toolbarBinding.player;
        previewMediaPlayer.getClass();
        previewMediaPlayer.setMediaSource(() -> fromUri);
        // The listener is kept in listenerRef and also attached to the underlying player, then
        // prepare starts loading the file.
        PlaybackListener playbackListener = new PlaybackListener(toolbarBinding, playerCallback, playerCallback2);
        ((AtomicReference) toolbarBinding.listenerRef).set(playbackListener);
        previewMediaPlayer.getClass();
        previewMediaPlayer.exoPlayer.addListener(playbackListener);
        previewMediaPlayer.prepare();
        ActivityBinding2 activityBinding2 = this.binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 0 is View.VISIBLE; the playing bar and its divider line are shown as soon as loading
        // starts.
        activityBinding2.playingLL.setVisibility(0);
        ActivityBinding2 activityBinding22 = this.binding;
        if (activityBinding22 != null) {
            activityBinding22.playLine.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Called when a list item is tapped with its tab type, its position and the item itself; both
     * type and item must be non-null.
     */
    public final void onDubChosen(String str, int i, AudioItem audioItem) {
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(audioItem, "vo");
        String str2 = "试听 dubId=" + audioItem.getId() + " name=" + audioItem.getName() + " type=" + str;
        Intrinsics.checkNotNullParameter(str2, "message");
        AudioEngine.log('I', "ChooseDub: ".concat(str2));
        // Set before any branch, so a tap counts as an active preview even if resolving the file
        // later fails.
        this.isPreviewActive = true;
        if (this.dubInfo != null) {
            // The resume path needs both the same id and the same local path; otherwise the
            // current playback is torn down and the new item replaces it.
            int id = audioItem.getId();
            AudioItem current = this.dubInfo;
            Intrinsics.checkNotNull(current);
            if (id == current.getId()) {
                String localPath = audioItem.getLocalPath();
                AudioItem current2 = this.dubInfo;
                Intrinsics.checkNotNull(current2);
                // The same file is already loaded: resume its preview instead of reloading
                if (Intrinsics.areEqual(localPath, current2.getLocalPath())) {
                    if (this.editPreviewSession == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editPreviewSession");
                        throw null;
                    }
                    // The mode is set and the player paused before the checkbox is checked and
                    // setupPreview restarts the progress updates.
                    PreviewModeHolder.setMode(PreviewMode.EDIT_PREVIEW);
                    ToolbarBinding toolbarBinding2 = this.previewPlayer;
                    if (toolbarBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("previewPlayer");
                        throw null;
                    }
                    ((PreviewMediaPlayer) toolbarBinding2.player).pause();
                    ActivityBinding2 activityBinding2 = this.binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CheckBox) activityBinding2.playCheckBox).setChecked(true);
                    setupPreview();
                    return;
                }
            }
            // The old item is stopped and its media items cleared, so the new source does not
            // queue behind them.
            this.isSwitching = true;
            ToolbarBinding toolbarBinding = this.previewPlayer;
            if (toolbarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previewPlayer");
                throw null;
            }
            toolbarBinding.reset();
            PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) toolbarBinding.player;
            previewMediaPlayer.stop();
            previewMediaPlayer.clearMediaItems();
        }
        // The type, index and item are recorded before prepareAudio, which reads dubInfo.
        this.currentType = str;
        this.currentIndex = i;
        this.dubInfo = audioItem;
        prepareAudio();
    }

    public final void refreshTabs() {
        // Walks tabTypes with a running index to find every tab whose type matches currentType,
        // and uses that index to pick the fragment from tabAdapters.
        Iterator it = this.tabTypes.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // Checks that the int counter has not wrapped past its maximum before the counter is
            // used as a list index.
            if (i < 0) {
                ListUtils3.throwIndexOverflow();
                throw null;
            }
            if (Intrinsics.areEqual((String) next, this.currentType)) {
                ((ChooseDubFragment) this.tabAdapters.get(i)).refreshItem(this.currentIndex);
            }
            i = i2;
        }
    }

    public final void deselectCurrent() {
        // Uses the same parallel-list walk as refreshTabs, but clears the chosen row instead of
        // refreshing it.
        Iterator it = this.tabTypes.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                ListUtils3.throwIndexOverflow();
                throw null;
            }
            if (Intrinsics.areEqual((String) next, this.currentType)) {
                ChooseDubFragment fragment = (ChooseDubFragment) this.tabAdapters.get(i);
                int index = this.currentIndex;
                ((AudioItem) fragment.getItems().get(index)).setSelected(false);
                RecyclerHolder holder = fragment.getBinding();
                // The fragment's view binding must still exist; checkNotNull throws if it is null.
                Intrinsics.checkNotNull(holder);
                RecyclerView.Adapter adapter = holder.recyclerView.getAdapter();
                if (adapter != null) {
                    // Redraws only the changed row, so the list keeps its scroll position.
                    adapter.notifyItemChanged(index);
                }
            }
            i = i2;
        }
    }

    public final void stopPreview() {
        // The flags are cleared and the pending runnable removed before the player check, so
        // progress updates stop even when there is no player.
        this.isPreviewActive = false;
        this.isProgressUpdating = false;
        this.progressHandler.removeCallbacks(this.progressUpdater);
        ToolbarBinding toolbarBinding = this.previewPlayer;
        if (toolbarBinding == null) {
            return;
        }
        ((PreviewMediaPlayer) toolbarBinding.player).halt();
        ActivityBinding2 activityBinding2 = this.binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CheckBox) activityBinding2.playCheckBox).setChecked(false);
        EditPreviewSession editPreviewSession = this.editPreviewSession;
        if (editPreviewSession != null) {
            // The session is cleared through a static call; the null check only decides whether
            // the call runs.
            EditPreviewSession.clear();
        }
    }

    public final void updateProgress() {
        ToolbarBinding toolbarBinding = this.previewPlayer;
        // Skips the update when there is no player, the loop has been stopped, or the user is
        // dragging the seek bar.
        if (toolbarBinding == null || !this.isProgressUpdating || this.isUserSeeking) {
            return;
        }
        try {
            ActivityBinding2 activityBinding2 = this.binding;
            if (activityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            long currentPosition = ((PreviewMediaPlayer) toolbarBinding.player).getCurrentPosition();
            // Negative positions are clamped to zero before the int cast, so 65000 becomes
            // progress 65000 and -5 becomes 0.
            if (currentPosition < 0) {
                currentPosition = 0;
            }
            ((SeekBar) activityBinding2.seekBar).setProgress((int) currentPosition);
        } catch (Exception e) {
            // A failure in the seek bar step is printed and does not stop the time label from
            // being updated below.
            e.printStackTrace();
        }
        ActivityBinding2 activityBinding22 = this.binding;
        if (activityBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ToolbarBinding toolbarBinding2 = this.previewPlayer;
        if (toolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewPlayer");
            throw null;
        }
        // The position is read again here instead of reusing the value from the try block;
        // negatives are clamped in the same way.
        long currentPosition2 = ((PreviewMediaPlayer) toolbarBinding2.player).getCurrentPosition();
        if (currentPosition2 < 0) {
            currentPosition2 = 0;
        }
        ((TextView) activityBinding22.currentTimeTv).setText(DurationFormatter.formatSeconds((int) currentPosition2));
    }
}
