/*
 * Packs five different callbacks into one Action2. The kind field picks the branch in invoke, and
 * the four untyped slots, first to fourth, carry that branch's inputs and are cast when used. Kind
 * 0 renames an audio item and shares it, 1 merges audio into a pipe stream, 2 writes tags and a
 * cover into an audio file and returns whether that worked, and 3 posts a download-complete notice
 * and opens the saved file. Any other kind handles a confirmed rename dialog. The caller must fill
 * the slots with the types the chosen branch casts them to, or invoke throws ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;

import java.io.File;
import java.io.OutputStream;
import java.util.HashMap;
import kotlin.Unit;

public final class ActionRunner implements Action2 {
    /**
     * Branch selector: 0 to 3 each have their own case, and every other value, negative ones
     * included, falls to the default rename-dialog branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments in slot order: obj goes to first, obj2 to second, obj3 to third and
     * obj4 to fourth.
     */
    public ActionRunner(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * The String argument comes first but lands in second, and the other three fill first, third
     * and fourth in order, so ActionRunner(s, a, b, c, k) gives the same slots as ActionRunner(a,
     * s, b, c, k) from the other constructor.
     */
    public ActionRunner(String str, Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.second = str;
        this.first = obj;
        this.third = obj2;
        this.fourth = obj3;
    }

    @Override // app.core.Action2
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Slot aliases used by every branch: obj4 is first, obj5 is second, obj3 is third and obj2
        // is fourth.
        Object obj2 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.first;
        Object obj5 = this.second;
        boolean z = false;
        switch (i) {
            // The argument is a Boolean, and false does nothing. On true, first (AudioItem) takes
            // the name in second, then third (AudioDetailActivity) shares it using fourth
            // (ShareTarget) and the ShareChannel with the same ordinal. For example, a target with
            // ordinal 2 picks ShareChannel.values()[2], so ShareChannel needs at least as many
            // constants as ShareTarget.
            case 0:
                boolean z2 = ((Boolean) obj).booleanValue();
                int i2 = AudioDetailActivity.DEFAULT_VALUE;
                if (z2) {
                    AudioItem audioItem = (AudioItem) obj4;
                    audioItem.setName((String) obj5);
                    ((AudioDetailActivity) obj3).shareAudioFile((ShareTarget) obj2, ShareChannel.values()[((ShareTarget) obj2).ordinal()]);
                }
                return unit;
            // The argument is the OutputStream to write into. Third is an optional progress
            // Action2, wrapped in a ProgressTracker only when it is non-null; first is the
            // TargetFormat, fourth the CancelSignal and second a String, and the merge result is
            // returned as it is.
            case 1:
                OutputStream pipeOut = (OutputStream) obj;
                NullChecks.checkNotNullParameter(pipeOut, "pipeOut");
                Action2 action2 = (Action2) obj3;
                return Transcoder.mergeToStream(action2 != null ? new ProgressTracker(action2, 2, 78, 0) : null, (TargetFormat) obj4, (CancelSignal) obj2, pipeOut, (String) obj5);
            // The argument is the temp path. First is the ExportMode, second the audio path, third
            // the cover image path and fourth the fallback title; the branch returns a Boolean
            // that starts as false.
            case 2:
                String tempPath = (String) obj;
                NullChecks.checkNotNullParameter(tempPath, "tempPath");
                int ordinal = ((ExportMode) obj4).ordinal();
                String audioPath = (String) obj5;
                String coverImagePath = (String) obj3;
                String fallbackTitle = (String) obj2;
                // Only ordinal 0 can make the result true. Ordinals 1 and 2 return false, and any
                // ordinal above 2 throws IllegalStateSignal.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new IllegalStateSignal();
                        }
                    } else {
                        NullChecks.checkNotNullParameter(audioPath, "audioPath");
                        NullChecks.checkNotNullParameter(coverImagePath, "coverImagePath");
                        NullChecks.checkNotNullParameter(fallbackTitle, "fallbackTitle");
                        try {
                            String title = M4aTags.read(audioPath).title;
                            Intrinsics.isBlank(title);
                            byte[] bytes = CoverReader.readBytes(coverImagePath);
                            if (bytes != null) {
                                Mp4Utils.verifyMoov(audioPath);
                                throw null;
                            }
                        } catch (Exception e) {
                            PathUtils.log("M4aTagEditor.setCover failed audio=", audioPath, " error=", e.getMessage());
                        }
                    }
                } else {
                    // These checks run before the try, so anything they throw escapes instead of
                    // being logged below.
                    NullChecks.checkNotNullParameter(audioPath, "audioPath");
                    NullChecks.checkNotNullParameter(coverImagePath, "coverImagePath");
                    NullChecks.checkNotNullParameter(fallbackTitle, "fallbackTitle");
                    try {
                        TagInfo read = M4aTags.read(audioPath);
                        String title2 = read.title;
                        // Blank tag values become null, so the tag writer gets null rather than
                        // whitespace.
                        if (Intrinsics.isBlank(title2)) {
                            title2 = null;
                        }
                        String artist = read.artist;
                        if (Intrinsics.isBlank(artist)) {
                            artist = null;
                        }
                        String album = read.album;
                        if (Intrinsics.isBlank(album)) {
                            album = null;
                        }
                        // A non-blank title read from the file wins; a title of only spaces became
                        // null above, so fallbackTitle is kept.
                        if (title2 != null) {
                            fallbackTitle = title2;
                        }
                        byte[] bytes2 = CoverReader.readBytes(coverImagePath);
                        // Without cover bytes nothing is written and the result stays false.
                        if (bytes2 != null) {
                            z = Id3Tags.writeTags(tempPath, audioPath, fallbackTitle, artist, album, bytes2);
                        }
                    } catch (Exception e2) {
                        // Any exception from reading or writing is logged with the audio path, and
                        // the result stays false.
                        PathUtils.log("Mp3TagEditor.setCover failed audio=", audioPath, " error=", e2.getMessage());
                    }
                }
                return Boolean.valueOf(z);
            // The argument is the saved file path. First is a CancelSignal, second a TaskTracker,
            // third the DownloadTask and fourth the Activity; check runs first, so the rest
            // happens only when it returns normally.
            case 3:
                String it = (String) obj;
                NullChecks.checkNotNullParameter(it, "it");
                ((CancelSignal) obj4).check();
                ((TaskTracker) obj5).getClass();
                // The request body holds one entry: the task id under "taskId".
                HashMap hashMap = new HashMap();
                hashMap.put("taskId", ((DownloadTask) obj3).getId());
                ApiClient apiType = ApiClient.INSTANCE;
                Class<NoticeResponse> noticeClass = NoticeResponse.class;
                ActionCallback3 obj6 = new ActionCallback3(17);
                ApiClient.postRequest("WS_CLOUD_NOTICE_DOWNLOAD_COMPLETE", hashMap, noticeClass, ToastType.TOAST, obj6);
                File savedFile = new File(it);
                DownloadScope CONTINUATION = ScopeProvider.current();
                RegisterFileTask worker = new RegisterFileTask(CONTINUATION, savedFile, null);
                CoroutineScopeImpl coroutineScopeImpl = AppCoroutineScope.scope;
                // AppCoroutineScope.scope must be set before this branch runs. Otherwise it throws
                // IllegalStateException after the notice has already been posted, and the page is
                // not opened.
                if (coroutineScopeImpl == null) {
                    throw new IllegalStateException("AppCoroutineScope 未初始化，请在 Application.onCreate 中调用 init()".toString());
                }
                CoroutineLauncher.launch(coroutineScopeImpl, null, 0, worker, 3);
                int i3 = AudioDetailActivity.DEFAULT_VALUE;
                // The page is opened with the same saved path that the registration job received.
                PageLauncher.start((Activity) obj2, it);
                return unit;
            default:
                // The argument is the dialog's Boolean answer, and false skips everything. First
                // is the DialogState, second the current file path, third the error TextView and
                // fourth the value handed to callBack.
                if (((Boolean) obj).booleanValue()) {
                    String str = (String) obj5;
                    File file = new File(str);
                    String parent = file.getParent();
                    // A path with no parent directory skips the rename entirely but still runs
                    // callBack and the dismissal below.
                    String normalizeDir = parent != null ? AudioFileUtils.normalizeDir(parent) : null;
                    DialogState dialogState = (DialogState) obj4;
                    if (normalizeDir != null) {
                        // The target keeps the directory and takes the name that
                        // AudioFileUtils.uniqueName returns for it.
                        String join = PathUtils.join(normalizeDir, AudioFileUtils.uniqueName(normalizeDir, file.getName()));
                        File file2 = new File(str);
                        File file3 = new File(join);
                        // The rename runs only if isValidPair accepts both absolute paths. A false
                        // from renameTo and a thrown exception both count as failure.
                        if (AudioFileUtils.isValidPair(new String[]{file2.getAbsolutePath(), file3.getAbsolutePath()})) {
                            try {
                                z = file2.renameTo(file3);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                                z = false;
                            }
                        } else {
                            z = false;
                        }
                        // On failure the localized operation-error text is shown in the TextView
                        // and the branch returns early, so callBack is not called and the dialog
                        // stays open.
                        if (!z) {
                            PathUtils.log("SetFileNameDialog.changeSameFileName rename failed: ", str, " -> ", join);
                            int shortResId = StringIds.str_operation_error;
                            CxwkApplication app = CxwkApplication.instance;
                            String string = AppContextHolder2.get().getString(shortResId);
                            NullChecks.checkNotNullExpressionValue(string, "getString(...)");
                            TextView textView = (TextView) obj3;
                            dialogState.getClass();
                            DialogState.setErrorText(textView, string);
                            return unit;
                        }
                        dialogState.getClass();
                        // After a successful rename, a RenameRecordTask gets the old and new
                        // paths. Launching it needs the same initialized AppCoroutineScope as kind
                        // 3.
                        RenameRecordTask worker2 = new RenameRecordTask(str, join, null);
                        CoroutineScopeImpl coroutineScopeImpl2 = AppCoroutineScope.scope;
                        if (coroutineScopeImpl2 == null) {
                            throw new IllegalStateException("AppCoroutineScope 未初始化，请在 Application.onCreate 中调用 init()".toString());
                        }
                        CoroutineLauncher.launch(coroutineScopeImpl2, null, 0, worker2, 3);
                    }
                    // callBack and dialog are late-initialized, and if either is unset the branch
                    // throws instead of continuing.
                    SuspendFunction2 suspendFunction2 = dialogState.callBack;
                    if (suspendFunction2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("callBack");
                        throw null;
                    }
                    // callBack receives fourth and the original path, not the renamed one.
                    suspendFunction2.invoke((String) obj2, str);
                    AlertDialog alertDialogHandle = dialogState.dialog;
                    if (alertDialogHandle == null) {
                        NullChecks.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    try {
                        // Only a showing dialog is dismissed. A RuntimeException from the
                        // dismissal is logged and swallowed, so the branch still returns Unit.
                        if (alertDialogHandle.isShowing()) {
                            alertDialogHandle.dismiss();
                        }
                    } catch (RuntimeException e4) {
                        PathUtils.log("DialogThemes.safeDismiss failed: ", e4.getClass().getSimpleName(), ": ", e4.getMessage());
                    }
                }
                return unit;
        }
    }
}
