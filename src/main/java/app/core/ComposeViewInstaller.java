/*
 * Installs Compose content as an activity's content view, reusing the ComposeView that is already
 * the first child of the content frame when there is one. For a new view, the decor view first
 * receives the activity as its AppContextHolder entry, view model store owner and saved-state
 * registry owner, each only where none is set. Only then does setContentView attach the view.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import kotlin.jvm.functions.Function2;

public abstract class ComposeViewInstaller {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setContent(ComponentActivity activity, Function2 composeContent) {
        ComposeView existingView;
        View decorView = activity.getWindow().getDecorView();
        // android.R.id.content is the frame that holds the activity's content; its first child is
        // checked for an earlier ComposeView.
        View childAt = ((ViewGroup) decorView.findViewById(android.R.id.content)).getChildAt(0);
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            // Reuse replaces the content without recreating the view, and the parent composition
            // context is cleared just as for a new view.
            existingView.setParentCompositionContext(null);
            existingView.setContent(composeContent);
            return;
        }
        ComposeView composeView = new ComposeView(activity);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composeContent);
        // The owners are set on the decor view before setContentView, so they are in place when
        // the new ComposeView is attached.
        View decorView2 = activity.getWindow().getDecorView();
        if (AppContextHolder.get(decorView2) == null) {
            AppContextHolder.set(decorView2, activity);
        }
        if ((ViewModelStoreOwner) ViewTreeViewModelStoreOwner.get(decorView2) == null) {
            ViewModelStoreUtil.setViewModelStoreOwner(decorView2, activity);
        }
        if ((SavedStateRegistryOwner) ViewTreeSavedStateRegistryOwner.get(decorView2) == null) {
            AppUtils.setViewTreeSavedStateRegistryOwner(decorView2, activity);
        }
        activity.setContentView(composeView, WRAP_CONTENT_PARAMS);
    }
}
