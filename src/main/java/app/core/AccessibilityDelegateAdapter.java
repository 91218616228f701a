/*
 * Builds accessibility node info and events for several Material widgets from one delegate class.
 * The integer type given at construction decides which widget the target object is and which
 * branch runs. Each override first lets the wrapped platform delegate or the base class fill in
 * the defaults, then overwrites only the properties that widget needs: checkable and checked
 * state, a position inside a toggle group, a hint text, or the class name and scrollability. The
 * target is cast on every call, so it must match the widget for its type or a ClassCastException
 * follows.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class AccessibilityDelegateAdapter extends AccessibilityDelegateBase {
    /**
     * Picks the branch in every override: 0 is a checkable image button, 1 a toggle group, 2 the
     * picker holder and 3 a navigation menu item. Any other value is treated as the host view in
     * the node-info method, while the event and action methods treat only 4 that way.
     */
    public final int type;
    public final Object target;

    public AccessibilityDelegateAdapter(int i, Object obj) {
        super();
        this.type = i;
        this.target = obj;
    }

    @Override // app.core.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper hostInfo) {
        // The platform delegate runs before any property is set, so the widget-specific values
        // replace its defaults rather than being overwritten by them.
        View.AccessibilityDelegate original = this.delegate;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                // Checkable and checked are read from the button's fields, so the node mirrors the
                // current state each time the info is rebuilt.
                AccessibilityNodeInfo node = hostInfo.node;
                original.onInitializeAccessibilityNodeInfo(view, node);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                node.setCheckable(checkableImageButton.checkable);
                node.setChecked(checkableImageButton.checked);
                return;
            case 1:
                original.onInitializeAccessibilityNodeInfo(view, hostInfo.node);
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) obj;
                group.getClass();
                // position of the button among the visible buttons of the group
                int index = -1;
                if (view instanceof MaterialButton) {
                    // Counts only visible MaterialButton children that come before the host, so
                    // hidden or non-button children do not shift the index. For children [visible
                    // button, hidden button, text view, host] the host gets index 1. If the view
                    // is not found, or is not a MaterialButton, the index stays -1.
                    int visibleCount = 0;
                    for (int m = 0; m < group.getChildCount(); m++) {
                        if (group.getChildAt(m) == view) {
                            index = visibleCount;
                            break;
                        }
                        if ((group.getChildAt(m) instanceof MaterialButton) && group.isChildVisible(m)) {
                            visibleCount++;
                        }
                    }
                }
                // Passes the computed index and the button's checked flag as the node's collection
                // item info.
                hostInfo.setCollectionItemInfo(CollectionItemInfo.obtain(0, 1, index, 1, ((MaterialButton) view).checked));
                return;
            case 2:
                AccessibilityNodeInfo node2 = hostInfo.node;
                original.onInitializeAccessibilityNodeInfo(view, node2);
                RecyclerHolder2 recyclerHolder2 = (RecyclerHolder2) obj;
                // The hint picks the year-selection string when the toggle button's visibility
                // value is 0 and the day-selection string otherwise.
                node2.setHintText(recyclerHolder2.toggleButton.getVisibility() == 0 ? recyclerHolder2.getString(PickerStringIds.mtrl_picker_toggle_to_year_selection) : recyclerHolder2.getString(PickerStringIds.mtrl_picker_toggle_to_day_selection));
                return;
            case 3:
                AccessibilityNodeInfo node3 = hostInfo.node;
                original.onInitializeAccessibilityNodeInfo(view, node3);
                // Only checkability is set here; the checked state stays as the platform delegate
                // filled it.
                node3.setCheckable(((NavigationMenuItemView) obj).checkable);
                return;
            default:
                original.onInitializeAccessibilityNodeInfo(view, hostInfo.node);
                // Every type other than 0 to 3 reports the host view's class name and marks the
                // node as not scrollable.
                hostInfo.setClassName(HostView.class.getName());
                HostView hostView = (HostView) obj;
                hostView.getClass();
                hostInfo.setScrollable(false);
                hostView.getClass();
                return;
        }
    }

    @Override // app.core.AccessibilityDelegateBase
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        switch (this.type) {
            case 0:
                super.onPopulateAccessibilityEvent(view, event);
                // The event's checked state follows the image button's field, matching what the
                // node info reports.
                event.setChecked(((CheckableImageButton) this.target).checked);
                return;
            case 4:
                super.onPopulateAccessibilityEvent(view, event);
                // Mirrors the node-info host branch: the event carries the host class name and is
                // never scrollable.
                event.setClassName(HostView.class.getName());
                HostView hostView = (HostView) this.target;
                hostView.getClass();
                event.setScrollable(false);
                if (event.getEventType() == 4096) {
                    hostView.getClass();
                    return;
                }
                return;
            default:
                super.onPopulateAccessibilityEvent(view, event);
                return;
        }
    }

    @Override // app.core.AccessibilityDelegateBase
    public boolean performAccessibilityAction(View view, int action, Bundle args) {
        switch (this.type) {
            case 4:
                // Actions the base class handles end here. Otherwise the host branch returns false
                // for every action, including action values 4096 and 8192, so they are reported as
                // not performed.
                if (super.performAccessibilityAction(view, action, args)) {
                    return true;
                }
                HostView hostView = (HostView) this.target;
                if (action == 4096) {
                    hostView.getClass();
                    return false;
                }
                if (action != 8192) {
                    return false;
                }
                hostView.getClass();
                return false;
            default:
                return super.performAccessibilityAction(view, action, args);
        }
    }
}
