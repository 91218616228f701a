/*
 * Builds and shows a file-name input dialog and keeps its state in public fields that the
 * installed listeners read and write. show stores the arguments, making sure the directory ends
 * with the separator and falling back to a string resource for a blank title. Only if the context
 * is alive and the dialog actually shows does it style the window, fill the input with the
 * sanitized base name of defaultFileName and show the extension separately. It then wires the
 * text, clear, cancel and confirm listeners. updateConfirmState and showErrorTip are shared
 * helpers for those listeners.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.ab.main.app.CxwkApplication;

import java.io.File;
import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogState {
    /**
     * Set by show; the checks in show raise an uninitialized-property error if it is read while
     * null.
     */
    public Context context;
    public AlertDialog dialog;
    public String defaultFileName;
    /**
     * Always ends with File.separator once show has stored it.
     */
    public String dirPath;
    public String tipTitle;
    /**
     * Raw callback passed to show; callBack wraps it as a ConfirmCallback, or stays null when no
     * callback was given.
     */
    public Function2 callback;
    public boolean allowOverwrite;
    public Function0 pendingAction;
    public String currentName = "";
    /**
     * Directory, sanitized base name and extension joined when the dialog views are set up.
     */
    public String targetPath = "";
    /**
     * Name the user starts from; confirm stays disabled while the typed name plus extension builds
     * back to it.
     */
    public String sourceFileName = "";
    public String fullPath = "";
    /**
     * Directory joined with sourceFileName, or empty when sourceFileName is blank.
     */
    public String currentInput = "";
    public ConfirmCallback callBack;
    public CancelSignal cancelSignal;

    // Bits in mask select the default values of the optional parameters
    public static void show(DialogState state, Context context, String defaultFileName, String dirPath, String sourceFileName, String tipTitle, boolean cancelable, boolean allowOverwrite, Function2 callback, int mask) {
        boolean isCancelable;
        boolean overwrite;
        // Bit 8 forces an empty sourceFileName, bit 32 a cancelable dialog and bit 64 no
        // overwrite; no other bits are checked here.
        if ((mask & 8) != 0) {
            sourceFileName = "";
        }
        if ((mask & 32) != 0) {
            isCancelable = true;
        } else {
            isCancelable = cancelable;
        }
        if ((mask & 64) != 0) {
            overwrite = false;
        } else {
            overwrite = allowOverwrite;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defaultFileName, "defaultFileName");
        Intrinsics.checkNotNullParameter(dirPath, "dirPath");
        Intrinsics.checkNotNullParameter(sourceFileName, "sourceFileName");
        state.context = context;
        state.defaultFileName = defaultFileName;
        state.sourceFileName = sourceFileName;
        String separator = File.separator;
        Intrinsics.checkNotNullExpressionValue(separator, "separator");
        // Appends the separator only when it is missing, so with "/" as separator "/music" becomes
        // "/music/" and "/music/" is left as is.
        if (!StringMatchers.endsWith(dirPath, separator, false)) {
            dirPath = dirPath.concat(separator);
        }
        state.dirPath = dirPath;
        // A blank title is replaced by the str_set_file_name_tip string.
        String title = !StringUtils.isBlank(tipTitle) ? tipTitle : null;
        if (title == null) {
            int tipId = StringIds.str_set_file_name_tip;
            CxwkApplication cxwkApplication = CxwkApplication.instance;
            title = PathUtils.getString(tipId, "getString(...)");
        }
        state.tipTitle = title;
        state.callback = callback;
        state.callBack = callback == null ? null : new ConfirmCallback() {
            @Override
            public Object invoke(Object first, Object second) {
                return callback.invoke(first, second);
            }
        };
        state.currentInput = StringUtils.isBlank(sourceFileName) ? "" : ErrorLog.joinPath(dirPath, sourceFileName);
        state.allowOverwrite = overwrite;
        // Clears what an earlier show on the same state object left behind.
        state.currentName = "";
        state.pendingAction = null;
        Context context2 = state.context;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Nothing is inflated or shown when the context is no longer alive, though the fields
        // above have already been updated.
        if (DialogUtils.isContextAlive(context2)) {
            Context context3 = state.context;
            if (context3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            View contentView = DialogUtils.getLayoutInflater(context3).inflate(LayoutResIds.dialog_set_file_name, null);
            Context context4 = state.context;
            if (context4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            AlertDialog alertDialog = DialogUtils.newAlertDialogBuilder(context4).setView(contentView).create();
            Intrinsics.checkNotNullExpressionValue(alertDialog, "create(...)");
            // Touches outside never dismiss the dialog; back-cancel follows isCancelable, and
            // cancelling runs InputDialogCancelListener with the dialog, content view and state.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(isCancelable);
            alertDialog.setOnCancelListener(new InputDialogCancelListener(alertDialog, contentView, state));
            state.dialog = alertDialog;
            // Window styling, views and listeners are set up only after safeShow reports success,
            // so a failed show leaves the dialog unwired.
            if (DialogUtils.safeShow(alertDialog)) {
                Dialog dialog = state.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                Window window = dialog.getWindow();
                // A null window skips the styling, but the content is still filled and wired.
                if (window != null) {
                    window.setBackgroundDrawableResource(17170445);
                    window.setDimAmount(0.45f);
                    window.setSoftInputMode(16);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = -1;
                    attributes.gravity = 17;
                    attributes.windowAnimations = StyleIds.CenterDialogAnimation;
                    window.setAttributes(attributes);
                }
                Intrinsics.checkNotNull(contentView);
                TextView confirmView = (TextView) contentView.findViewById(ViewIds.confirmTV);
                View cancelView = contentView.findViewById(ViewIds.cancelTV);
                TextView titleView = (TextView) contentView.findViewById(ViewIds.titleTV);
                TextView errorTipView = (TextView) contentView.findViewById(ViewIds.errorTipTV);
                EditText editText = (EditText) contentView.findViewById(ViewIds.inputET);
                TextView extensionView = (TextView) contentView.findViewById(ViewIds.extensionTV);
                View clearView = contentView.findViewById(ViewIds.clearIV);
                String tip = state.tipTitle;
                if (tip == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tipTitle");
                    throw null;
                }
                titleView.setText(tip);
                String defaultName = state.defaultFileName;
                if (defaultName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultFileName");
                    throw null;
                }
                // The extension is taken from defaultFileName and shown beside the input, while
                // only the base name is sanitized and placed in the input.
                String extensionWithDot = AudioFileUtils.getExtensionWithDot(defaultName);
                LinkedHashMap substitutions = FileNameSanitizer.FILENAME_REPLACEMENTS;
                String defaultName2 = state.defaultFileName;
                if (defaultName2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultFileName");
                    throw null;
                }
                String baseName = AudioFileUtils.getBaseName(defaultName2);
                SubstitutionResult nameSubstitution = FileNameSanitizer.sanitizeWithReport(baseName);
                // nameHolder carries the sanitized name and is handed to TagUpdateAction together
                // with the error tip, state, extension and confirm view.
                ContinuationImpl3 nameHolder = new ContinuationImpl3();
                String sanitizedName = nameSubstitution.text;
                nameHolder.path = sanitizedName;
                String directory = state.dirPath;
                if (directory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dirPath");
                    throw null;
                }
                state.targetPath = PathUtils.joinPath(directory, sanitizedName, extensionWithDot);
                extensionView.setText(extensionWithDot);
                Intrinsics.checkNotNull(extensionWithDot);
                extensionView.setVisibility(StringUtils.isBlank(extensionWithDot) ? 8 : 0);
                Intrinsics.checkNotNull(editText);
                // Input passes the emoji filter and is capped at 80 characters.
                editText.setFilters(new InputFilter[]{new EmojiInputFilter(editText), new InputFilter.LengthFilter(80)});
                editText.setText(sanitizedName);
                Intrinsics.checkNotNull(confirmView);
                // Sets the initial enabled state from the sanitized name before any typing.
                state.updateConfirmState(confirmView, nameHolder.path, extensionWithDot);
                DispatchTask focusTask = new DispatchTask(6, editText);
                // The focus task is posted to the main looper with a 100 ms delay instead of
                // running immediately.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedDispatch(1, focusTask), 100L);
                TagUpdateAction tagUpdateAction = new TagUpdateAction(errorTipView, nameHolder, state, extensionWithDot, confirmView);
                StateHolder changeState = new StateHolder();
                // Each text change goes through TextWatcherAdapter, which uses a fresh
                // StateHolder, and reaches tagUpdateAction.
                editText.addTextChangedListener(new TextWatcherAdapter(changeState, editText, tagUpdateAction));
                clearView.setOnClickListener(new InputClickListener(editText, 1));
                cancelView.setOnClickListener(new ClickDispatcher(state, 17, editText));
                // The confirm listener receives the input, the extension, this state and the error
                // tip view.
                confirmView.setOnClickListener(new FileNameConfirmListener(editText, extensionWithDot, state, errorTipView));
            }
        }
    }

    // Shows the message and shakes the view
    public static void showErrorTip(TextView view, String message) {
        view.setVisibility(0);
        view.setText(message);
        // The shake oscillates the view up to 10 px along the y axis for three cycles in 400 ms;
        // the view is made visible first so the motion can be seen.
        Animation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 10.0f);
        animation.setInterpolator(new CycleInterpolator(3.0f));
        animation.setDuration(400L);
        view.startAnimation(animation);
    }

    /**
     * Enables confirm only when name is not blank and PathUtils.buildPath(name, extension) differs
     * from sourceFileName, so a name that builds back to the starting file keeps confirm disabled.
     */
    public final void updateConfirmState(TextView confirmView, String name, String extension) {
        String path = PathUtils.buildPath(name, extension);
        confirmView.setEnabled(!StringUtils.isBlank(name) && !Intrinsics.areEqual(this.sourceFileName, path));
    }

    /**
     * Same behaviour as showErrorTip.
     */
    public static void setErrorText(TextView view, String message) {
        showErrorTip(view, message);
    }

    /** The dialog's result callback: gets the confirmed file name and its full path. */
    public interface ConfirmCallback extends SuspendFunction2 {
        /**
         * Forwards the name and full path unchanged to invoke.
         */
        default void onConfirm(String fileName, String fullPath) {
            invoke(fileName, fullPath);
        }
    }
}
