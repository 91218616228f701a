/*
 * One callback class serves several screens, selected by kind. invoke handles invite code results
 * (7), player metadata events (20, 21) and the web export count refresh (27), and sends any other
 * argument to onActivityResult, which acts only for kinds 10 and 24 on a successful result.
 * onConfigureTab labels dub chooser tabs from target, and barcodeResult starts one migration per
 * scan session. target is cast to whatever its kind expects, so a mismatched pairing fails with
 * ClassCastException.
 */
package app.core;



import androidx.media3.common.Metadata;
import kotlin.Unit;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ab.main.ui.module.audio.activity.ChooseDubActivity;
import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;
import com.ab.main.ui.module.courserecord.CourseRecordConfigActivity;
import com.ab.main.ui.module.courserecord.CourseRecordConfigVo;
import com.ab.main.ui.module.export.web.activity.HtmlContentExportActivity;
import com.ab.main.ui.server.CourseRecordService;
import com.ab.main.ui.utils.CacheFileUtil;
import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity;
import com.google.android.material.tabs.TabLayout;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Action2 whose kind picks the job: 7 names a dub chooser tab, 10 starts course recording once screen
 * capture is granted, 17 starts a device migration from the code scanned on the receive screen (once
 * until the screen resets), 20/21 send player events to a listener, 24 copies documents picked in the file
 * selector and returns their paths, 27 refreshes the web export counts. The (queue, item) form is a
 * queue entry.
 */
public final class ActionCallback2 implements Action2, ActivityResultCallback<Object>, BarcodeCallback, ProgressListener {
    /**
     * Queue entries get kind -1, which matches no case and neither result branch, so invoke on
     * such an entry does nothing.
     */
    public final int kind;
    public final Object target;
    public final Object item;

    public ActionCallback2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.item = null;
    }

    public ActionCallback2(Object queue, Object item) {
        this.kind = -1;
        this.target = queue;
        this.item = item;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 7:
                // The user's own invite code: cached under the request name, then shown.
                BuyHistoryPage page = (BuyHistoryPage) arg;
                if (page.success && page.data instanceof InviteCodeResp) {
                    String code = ((InviteCodeResp) page.data).getCode();
                    MmkvStore.putString2("WS_GET_INVITE_CODE", code);
                    ((InviteResultCallback) target).setInviteCode(code);
                }
                break;
            case 20:
                ((PlayerEventListener) arg).onMediaMetadataChanged(((EventListener) target).player.mediaMetadata);
                break;
            case 21:
                ((PlayerEventListener) arg).onMetadata((Metadata) target);
                break;
            case 27:
                HtmlContentExportActivity activity = (HtmlContentExportActivity) target;
                // The refresh is posted to the UI thread; runOnUiThread runs it at once when the
                // caller is already on that thread.
                activity.runOnUiThread(activity::refreshCounts);
                break;
            default:
                // Any other kind, including -1, treats the argument as a possible activity result.
                onActivityResult(arg);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Tab strategy of the dub chooser: the tab shows the title at its position. */
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // String.valueOf accepts any element type and shows null as "null"; position must lie
        // within dataList.
        tab.setText(String.valueOf(((ChooseDubActivity) target).dataList.get(position)));
    }

    @Override
    public void onActivityResult(Object result) {
        if (!(result instanceof ActivityResult)) {
            return;
        }
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        // A cancelled result or one without data is ignored for every kind.
        if (activityResult.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        if (kind == 10) {
            CourseRecordConfigActivity activity = (CourseRecordConfigActivity) target;
            CourseRecordConfigVo config = activity.configVo;
            // The screen capture grant is stored on the config before the config is written into
            // the service intent, so the service receives it; the result code here is always
            // RESULT_OK.
            config.setSystemRecordResultCode(activityResult.getResultCode());
            config.setSystemRecordIntent(data);
            Intent intent = new Intent(activity, CourseRecordService.class);
            CourseRecordIntents.writeToIntent(intent, config);
            // The recording service starts in the foreground, then the whole task moves to the
            // back, taking the config screen out of view.
            activity.startForegroundService(intent);
            activity.moveTaskToBack(true);
        } else if (kind == 24) {
            returnPickedDocuments((FileSelectorActivity) target, data);
        }
    }

    private static void returnPickedDocuments(FileSelectorActivity activity, Intent data) {
        // A multi-select result arrives in ClipData, and a single pick arrives only in getData;
        // with neither, the list stays empty.
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> files = new ArrayList<>();
        boolean failed = false;
        for (Uri uri : uris) {
            // The extension comes from the MIME type the resolver reports; when no extension maps,
            // the cache path ends in .mp3.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
            String path = CacheFileUtil.INSTANCE.getEnableCachePath("." + (extension == null ? "mp3" : extension));
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read reports end of stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                files.add(path);
            } catch (Exception e) {
                failed = true;
            }
        }
        // pendingFlag is cleared whether or not any file copied.
        activity.pendingFlag = false;
        if (failed) {
            Logger2.toast(StringRes.str_file_copy_failed, false);
        }
        // With nothing copied the selector stays open. Otherwise it finishes with the paths under
        // FILE_PATH, using its own requestCode as the result code; for example, 3 picks with 1
        // failure show the toast and return two paths.
        if (files.isEmpty()) {
            return;
        }
        activity.setResult(activity.requestCode, new Intent().putStringArrayListExtra("FILE_PATH", files));
        activity.finish();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        DeviceMigrateReceiveActivity activity = (DeviceMigrateReceiveActivity) target;
        // isScanning blocks repeated scan results: the first result sets it and starts the
        // migration, and later ones return until the activity resets it.
        if (activity.isScanning) {
            return;
        }
        activity.isScanning = true;
        // The scanned text goes to an ActionLambda of kind 7 bound to this activity, which is
        // invoked immediately.
        new ActionLambda(activity, 7, result.getText()).invoke();
    }
}
