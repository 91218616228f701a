/*
 * Static view helpers with no instance state. One weak map holds per-view data and is shared under
 * six names. The accessibility helpers either set a delegate or send a content-change event.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.AccessibilityDelegateCompat;

import java.util.WeakHashMap;

/** View helpers: a per-view side table (the same map under each name) and accessibility updates. */
public final class ViewCompat {
    public static final WeakHashMap tagMap = new WeakHashMap();
    /**
     * This name and the four after it point to the same WeakHashMap, so a put through any of them
     * is visible through all; weak keys drop a view's entry once the view is collected.
     */
    public static final WeakHashMap tags = tagMap;
    public static final WeakHashMap viewMap = tagMap;
    public static final WeakHashMap weakMap = tagMap;
    public static final WeakHashMap weakViewMap = tagMap;
    public static final WeakHashMap views = tagMap;

    private ViewCompat() {
    }

    public static void setAccessibilityDelegate(View view, Object delegate) {
        // A delegate of any other type, null included, is ignored, so an existing delegate is left
        // in place.
        if (delegate instanceof AccessibilityDelegateCompat) {
            androidx.core.view.ViewCompat.setAccessibilityDelegate(view, (AccessibilityDelegateCompat) delegate);
        }
    }

    /** Tells accessibility services that the view's content changed in the given way. */
    public static void setTagIndex(View view, int contentChangeType) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Does nothing while no accessibility service is on; a missing manager is treated the same
        // way.
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        // The change types tell services which part of the content changed.
        event.setContentChangeTypes(contentChangeType);
        // Sent unchecked, because the manager was already checked above.
        view.sendAccessibilityEventUnchecked(event);
    }
}
