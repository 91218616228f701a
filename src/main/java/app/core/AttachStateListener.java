/*
 * Serves as one attach-state listener for several unrelated owners, with the kind number choosing
 * both the branch in each callback and the type the target is cast to. Kinds 0, 2 and 4 pair work
 * on attach with its undoing on detach, adding accessibility and touch-exploration listeners and
 * later removing the same objects. Other kinds act on one side only: kind 3 runs once on attach
 * and unregisters itself, kinds 1 and 5 remove a global layout listener on detach, and kind 6
 * decides on detach whether to dispose a compose view's composition.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.contentcapture.ContentCaptureSessionCompat;

import java.util.Iterator;
import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Must match the target's type for the casts in both callbacks; kinds 0 to 6 have their own
     * branches, and any other value falls to the default cases.
     */
    public final int kind;
    /**
     * The owner whose listeners or state the callbacks act on, cast according to kind.
     */
    public final Object target;

    public AttachStateListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void ignoreView(View view) {
    }

    private final void skipView(View view) {
    }

    private final void leaveView(View view) {
    }

    private final void keepView(View view) {
    }

    private final void passView(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                NodeAccessibilityBridge bridge = (NodeAccessibilityBridge) obj;
                AccessibilityManager manager = bridge.accessibilityManager;
                // These exact listener objects are removed again by detach kind 0, so the bridge
                // hears accessibility and touch-exploration changes only while attached.
                manager.addAccessibilityStateChangeListener(bridge.accessibilityStateListener);
                manager.addTouchExplorationStateChangeListener(bridge.touchExplorationListener);
                // Setting content-capture importance exists from API level 30; the value 1 marks
                // the view as important for content capture.
                if (Build.VERSION.SDK_INT >= 30) {
                    androidx.core.view.ViewCompat.setImportantForContentCapture(view, 1);
                }
                // The session is stored fresh on each attach and set back to null on detach.
                ContentCaptureSessionCompat session = androidx.core.view.ViewCompat.getContentCaptureSession(view);
                bridge.contentCaptureSession = session;
                return;
            }
            case 1:
                break;
            case 2: {
                // Material's EndCompoundLayout, which is not public: its fields are read by reflection.
                View explorationView = (View) obj;
                if (EndIconDelegate.hostField((LinearLayout) explorationView, "touchExplorationStateChangeListener") != null) {
                    AccessibilityManager manager = (AccessibilityManager) EndIconDelegate.hostField((LinearLayout) explorationView, "accessibilityManager");
                    if (manager != null) {
                        WeakHashMap map = ViewCompat.views;
                        // Registration needs the listener field, the manager field and an attached
                        // view; if any of them is missing nothing is added.
                        if (explorationView.isAttachedToWindow()) {
                            AccessibilityManager.TouchExplorationStateChangeListener listener = (AccessibilityManager.TouchExplorationStateChangeListener) EndIconDelegate.hostField((LinearLayout) explorationView, "touchExplorationStateChangeListener");
                            // The listener itself is registered, so the removal on detach matches
                            // it.
                            manager.addTouchExplorationStateChangeListener(listener);
                        }
                    }
                }
                break;
            }
            case 3: {
                View targetView = (View) obj;
                // Removing itself first makes this a one-shot callback, so later attaches of the
                // same view do not call ViewHelper.update again.
                targetView.removeOnAttachStateChangeListener(this);
                WeakHashMap map = ViewCompat.views;
                ViewHelper.update(targetView);
                return;
            }
            case 4: {
                AccessibleWidget widget = (AccessibleWidget) obj;
                // Paired with the removal in detach kind 4, which uses the same manager and
                // listener.
                AccessibilityManagerCompat.addTouchExplorationStateChangeListener(widget.accessibilityManager, widget.touchExplorationListener);
                return;
            }
            // Kind 1 and every kind from 5 up do nothing on attach.
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                NodeAccessibilityBridge bridge = (NodeAccessibilityBridge) obj;
                // Queued runs of pendingCheck are dropped before the listeners go, so none of them
                // runs on the handler after detach.
                bridge.handler.removeCallbacks(bridge.pendingCheck);
                AccessibilityManager manager = bridge.accessibilityManager;
                manager.removeAccessibilityStateChangeListener(bridge.accessibilityStateListener);
                manager.removeTouchExplorationStateChangeListener(bridge.touchExplorationListener);
                // Clears the session stored on attach.
                bridge.contentCaptureSession = null;
                return;
            }
            case 1: {
                CascadingMenuPopup popup = (CascadingMenuPopup) obj;
                ViewTreeObserver observer = popup.treeObserver;
                // With no observer stored there is nothing to remove, but the listener still
                // unregisters itself below.
                if (observer != null) {
                    // A ViewTreeObserver stops being alive when its view tree changes, and calls
                    // on a dead one throw IllegalStateException, so the view's current observer is
                    // fetched first.
                    if (!observer.isAlive()) {
                        popup.treeObserver = view.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                }
                // Unregisters itself, so this cleanup runs at most once for this listener.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 2: {
                View explorationView = (View) obj;
                // Reads the same reflected fields as on attach; removal happens only when both are
                // non-null.
                AccessibilityManager.TouchExplorationStateChangeListener listener = (AccessibilityManager.TouchExplorationStateChangeListener) EndIconDelegate.hostField((LinearLayout) explorationView, "touchExplorationStateChangeListener");
                if (listener != null) {
                    AccessibilityManager manager = (AccessibilityManager) EndIconDelegate.hostField((LinearLayout) explorationView, "accessibilityManager");
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener);
                    }
                }
                return;
            }
            // Kind 3 has no detach work.
            case 3:
                break;
            case 4: {
                AccessibleWidget widget = (AccessibleWidget) obj;
                AccessibilityManagerCompat.removeTouchExplorationStateChangeListener(widget.accessibilityManager, widget.touchExplorationListener);
                break;
            }
            case 5: {
                StandardMenuPopup menu = (StandardMenuPopup) obj;
                // Same dead-observer handling as kind 1, applied to the menu's layout listener.
                ViewTreeObserver observer = menu.treeObserver;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        menu.treeObserver = view.getViewTreeObserver();
                    }
                    menu.treeObserver.removeGlobalOnLayoutListener(menu.layoutChangeListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 6: {
                int i = ViewTags.pooling_container_listener_holder_tag;
                AbstractComposeView hostView = (AbstractComposeView) obj;
                // Iterates the chain of parents, starting with the host view's direct parent.
                Iterator iterator = SequenceBuilder.generate(hostView.getParent(), (java.util.function.Function<ViewParent, ViewParent>) ViewParent::getParent).iterator();
                boolean inPoolingContainer;
                // Walk up the parents looking for one tagged as a pooling container
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // Reset on each step so that running out of parents leaves the result false.
                    inPoolingContainer = false;
                    if (!hasNext) {
                        break;
                    }
                    ViewParent parent = (ViewParent) iterator.next();
                    // Parents that are not Views, such as the root of the view hierarchy, cannot
                    // carry tags and are skipped.
                    if (!(parent instanceof View)) {
                        continue;
                    }
                    View parentView = (View) parent;
                    // Only a Boolean tag counts; a missing, other-typed or false tag lets the walk
                    // continue upward, and the first ancestor tagged true stops it.
                    Object tag = parentView.getTag(ViewTags.is_pooling_container_tag);
                    Boolean flag;
                    if (tag instanceof Boolean) {
                        flag = (Boolean) tag;
                    } else {
                        flag = null;
                    }
                    if (flag != null) {
                        inPoolingContainer = flag;
                    }
                    if (inPoolingContainer) {
                        inPoolingContainer = true;
                        break;
                    }
                }
                // Inside a pooling container the composition is left in place on detach.
                if (!inPoolingContainer) {
                    // Disposes the composition (if any), clears it and requests a layout.
                    hostView.disposeComposition();
                }
                return;
            }
            // Any kind above 6 or below 0 unregisters itself and clears the holder's current
            // value.
            default:
                view.removeOnAttachStateChangeListener(this);
                ((AttachedHolder) obj).setCurrent(null);
                return;
        }
    }
}
