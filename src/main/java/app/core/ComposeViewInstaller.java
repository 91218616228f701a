package app.core;



import androidx.lifecycle.ViewModelStoreOwner;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.View;
import android.view.ViewGroup;

public abstract class ComposeViewInstaller {
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    /**
     * Reuses a ComposeView already at index 0 of the content root, so repeated calls swap content
     * instead of stacking views.
     */
    public static void setContent(HostActivity activity, ComposeContent composeContent) {
        ComposeView existingView;
        View decorView = activity.getWindow().getDecorView();
        View childAt = ((ViewGroup) decorView.findViewById(android.R.id.content)).getChildAt(0);
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composeContent);
            return;
        }
        ComposeView composeView = new ComposeView(activity, null, 6, 0);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composeContent);
        View decorView2 = activity.getWindow().getDecorView();
        // Each owner is set on the decor view only when none is registered yet, so an owner
        // installed earlier is kept.
        if (AppContextHolder.get(decorView2) == null) {
            AppContextHolder.set(decorView2, activity);
        }
        if ((ViewModelStoreOwner) ViewTreeFinder.firstOrNull(ViewTreeFinder.resolve(ViewTreeFinder.findOwnerKey(decorView2, OwnerKeys.VIEW_MODEL_STORE_OWNER_KEY), OwnerKeys.VIEW_MODEL_STORE_KEY)) == null) {
            ViewModelStoreUtil.setViewModelStoreOwner(decorView2, activity);
        }
        if ((SavedStateRegistryOwner) ViewTreeFinder.firstOrNull(ViewTreeFinder.resolve(ViewTreeFinder.findOwnerKey(decorView2, ViewKeys.SAVED_STATE_TAG), OwnerKeys.SAVED_STATE_KEY)) == null) {
            AppUtils.setViewTreeSavedStateRegistryOwner(decorView2, activity);
        }
        // Attach comes last, after the owners are in place, so the composition finds them when the
        // view attaches.
        activity.setContentView(composeView, WRAP_CONTENT_PARAMS);
    }
}
