/*
 * Coroutine body that runs with a captured dialog, fragment, flag and file path. It dismisses the
 * dialog and stops if the fragment's activity is gone or closing. Otherwise it either launches a
 * DownloadJob for the file on the app-wide scope and opens a page for the path, or shows a tip.
 * create copies the four captured values into a fresh instance bound to the given continuation,
 * and invoke builds that copy and runs invokeSuspend with Unit in one pass.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ab.main.ui.module.audio.activity.AudioDetailActivity;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AudioFileOpener extends Coroutine implements SuspendFunction2 {

    public final AlertDialog dialog;
    public final ExportFragment fragment;
    public final boolean copyToAppDir;
    public final String filePath;

    public AudioFileOpener(AlertDialog alertDialogHandle, ExportFragment exportFragment, boolean z, String str, Continuation continuation) {
        // Arity 2 matches invoke, which receives a ValueProvider2 and a continuation.
        super(2, continuation);
        this.dialog = alertDialogHandle;
        this.fragment = exportFragment;
        this.copyToAppDir = z;
        this.filePath = str;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {

        AlertDialog alertDialogHandle = this.dialog;
        ExportFragment exportFragment = this.fragment;
        boolean z = this.copyToAppDir;
        String str = this.filePath;
        return new AudioFileOpener(alertDialogHandle, exportFragment, z, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueProvider2 valueProvider2 = (ValueProvider2) obj;
        // The ValueProvider2 argument goes to create, which does not keep it, so the body never
        // reads it.
        return ((AudioFileOpener) create((Continuation) obj2, valueProvider2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Activity activity;
        // Rethrows a failure carried in the resume value before any UI is touched.
        ResultUtils.throwIfFailure(obj);
        AlertDialog dialog = this.dialog;
        if (dialog != null) {
            // A failing dismiss is only logged, so the result handling below still runs.
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException e) {
                PathUtils.log("DialogThemes.safeDismiss failed: ", e.getClass().getSimpleName(), ": ", e.getMessage());
            }
        }
        ExportFragment fragment = this.fragment;
        Context activityContext = fragment.getActivity();
        Unit unit = Unit.INSTANCE;
        if (activityContext == null) {
            return unit;
        }
        // Unwraps ContextWrapper layers until an Activity turns up. A context that is not a
        // wrapper yields null, and then the liveness check below is skipped instead of aborting.
        while (true) {
            if (activityContext instanceof ContextWrapper) {
                if (activityContext instanceof Activity) {
                    activity = (Activity) activityContext;
                    break;
                } else {
                    activityContext = ((ContextWrapper) activityContext).getBaseContext();
                }
            } else {
                activity = null;
                break;
            }
        }
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return unit;
        }
        boolean copyToAppDir = this.copyToAppDir;
        String filePath = this.filePath;
        if (copyToAppDir) {
            Logger3.showToast(StringIds.str_tip5, false);
            File file = new File(filePath);
            DownloadScope downloadScope = ScopeProvider.getInstance();
            DownloadJob downloadJob = new DownloadJob(downloadScope, file, null);
            CoroutineScopeImpl globalScope = ClipWriter.sCallback;
            // The shared scope must be initialised first; otherwise this throws
            // IllegalStateException, whose message asks for init() in Application.onCreate.
            if (globalScope == null) {
                throw new IllegalStateException("AppCoroutineScope 未初始化，请在 Application.onCreate 中调用 init()".toString());
            }
            CoroutineLauncher.launch(globalScope, null, 0, downloadJob, 3);

            // Clears the view model's processing flag before navigating. requireActivity throws if
            // the fragment is no longer attached.
            fragment.getExportViewModel().setProcessing(false);
            int num = AudioDetailActivity.DEFAULT_VALUE;
            FragmentActivity fragmentActivityRequireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
            PageLauncher.open(fragmentActivityRequireActivity, filePath);
        } else {
            Logger3.showToast(StringIds.str_tip6, false);
        }
        return unit;
    }
}
