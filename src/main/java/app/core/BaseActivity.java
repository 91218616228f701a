/*
 * Shared activity layer on top of the common base activity. The static five-argument setupToolbar
 * does the real work: it installs a bound toolbar as the support action bar and writes the title
 * into the toolbar's own TextView. The other overloads and aliases only resolve a string resource
 * or pass their arguments on unchanged. setInteractionEnabled lazily registers one back-swallowing
 * callback and then toggles it, ensurePermission acts on the storage-permission answer, and
 * runWithCheck runs a task only after sign-in and membership checks.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.ab.main.ui.utils.UserInfoUtil;

/** Base screen of the app's activities: the common base activity plus toolbar set-up and a login-checked run. */
public class BaseActivity extends com.ab.main.base.activity.BaseActivity {
    public boolean loginPending;
    public boolean isLoginPage;
    public ActivityResultLauncher<Intent> loginLauncher;
    public String guideUrl;
    public long guideKey;
    public String path;
    public PathInfoCache cache;
    public OnBackPressedCallback backBlocker;

    public final void setupToolbar(int titleRes, ToolbarBinding binding) {
        // Resolves the resource and then uses the String overload, which always asks for the back
        // arrow.
        setupToolbar(getString(titleRes), binding);
    }

    public final void setupToolbar(String title, ToolbarBinding binding) {
        setupToolbar(this, title, binding, true, 0);
    }

    /** Bit 4 of defaults set means showBack was not given and the back arrow shows. */
    public static void setupToolbar(BaseActivity activity, String title, ToolbarBinding binding, boolean showBack, int defaults) {
        // ActivityBase screens keep the binding so they can reach the title bar later.
        if (activity instanceof ActivityBase) {
            ((ActivityBase) activity).titleBarBinding = binding;
        }
        View root = binding.getRoot();
        Toolbar toolbar = root.findViewById(ViewIds.toolbar);
        // Cleared before setSupportActionBar so that the action bar shows no title of its own; the
        // visible title is the toolbarTitleTv text set at the end.
        toolbar.setTitle("");
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // Example: showBack false with defaults 4 still shows the arrow, while showBack false
            // with defaults 0 hides it.
            actionBar.setDisplayHomeAsUpEnabled((defaults & 4) != 0 || showBack);
        }
        ((TextView) root.findViewById(ViewIds.toolbarTitleTv)).setText(title);
    }

    public static void setupToolbar(BaseActivity activity, int titleRes, ToolbarBinding binding, boolean showBack, int defaults) {
        setupToolbar(activity, activity.getString(titleRes), binding, showBack, defaults);
    }

    /** Replaces the text of the title bar that setupToolbar filled in. */
    public void setTitleText(String title) {
        TextView titleView = findViewById(ViewIds.toolbarTitleTv);
        // The view is null when the layout has no toolbar title view, and then nothing changes.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * The $default variants pass defaults on unchanged instead of filling in missing arguments.
     */
    public static void setupToolbar$default(BaseActivity activity, String title, ToolbarBinding binding, boolean showBack, int defaults) {
        setupToolbar(activity, title, binding, showBack, defaults);
    }

    public static void setupToolbar$default(BaseActivity activity, int titleRes, ToolbarBinding binding, boolean showBack, int defaults) {
        setupToolbar(activity, titleRes, binding, showBack, defaults);
    }

    public static void initToolbar(BaseActivity activity, String title, ToolbarBinding binding, boolean showBack, int defaults) {
        setupToolbar(activity, title, binding, showBack, defaults);
    }

    public static void setupTitleBar(BaseActivity activity, int titleRes, ToolbarBinding binding, boolean showBack, int defaults) {
        setupToolbar(activity, titleRes, binding, showBack, defaults);
    }

    public static void setupTitleBar$default(BaseActivity activity, int titleRes, ToolbarBinding binding, boolean showBack, int defaults) {
        setupToolbar(activity, titleRes, binding, showBack, defaults);
    }

    public static void setupTitleBarText(BaseActivity activity, String title, ToolbarBinding binding, boolean showBack, int defaults) {
        setupToolbar(activity, title, binding, showBack, defaults);
    }

    /** While a job runs back is swallowed and the back arrow hidden, so the screen cannot be left. */
    public final void setInteractionEnabled(boolean enabled) {
        if (backBlocker == null) {
            // Created disabled and registered only once, with this screen as its owner; later
            // calls only flip its enabled state.
            backBlocker = new OnBackPressedCallback(false) {
                @Override
                public void handleOnBackPressed() {
                }
            };
            getOnBackPressedDispatcher().addCallback(this, backBlocker);
        }
        // Turning interaction off enables the blocker, and its empty handler consumes every back
        // press.
        backBlocker.setEnabled(!enabled);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /** Runs the task once storage access is granted; a refusal finishes the screen when finishOnDeny is set. */
    public final void ensurePermission(boolean finishOnDeny, CancelSignal onGranted) {
        StoragePermission.requestPermission(this, granted -> {
            // Comparing against Boolean.TRUE treats a null answer as a refusal.
            if (Boolean.TRUE.equals(granted)) {
                onGranted.run();
            } else if (finishOnDeny) {
                finish();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Shows the current state of path (cache is read just before); screens that show a path override it. */
    public void refresh() {
    }

    /** Chooses dark status-bar icons (true) or light ones, then builds the screen with init. */
    public final void setupNavigation(boolean lightStatusBar, CancelSignal init) {
        // The status-bar choice is applied before init runs, so init builds the screen with that
        // choice already in place.
        isLightStatusBar(lightStatusBar);
        init.run();
    }

    /** Runs the task only while the sign-in is valid (and, when asked, only for members). */
    public final void runWithCheck(boolean vipOnly, Runnable task) {
        if (!UserInfoUtil.INSTANCE.checkLoginEnable(this)) {
            return;
        }
        // Sign-in is checked before membership, and either failure drops the task without running
        // it.
        if (vipOnly && !UserInfoUtil.INSTANCE.checkIsVip()) {
            return;
        }
        task.run();
    }
}
