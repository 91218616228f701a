package app.core;


import androidx.compose.ui.layout.ContentScale;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Attach and detach handling for several owners, chosen by kind; each attach kind has a matching
 * detach that undoes its registration.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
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
                manager.addAccessibilityStateChangeListener(bridge.accessibilityStateListener);
                manager.addTouchExplorationStateChangeListener(bridge.touchExplorationListener);
                // ContentScale capture mode is set only on API 30 and later.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewApi30.setContentCaptureMode(view, 1);
                }
                ContentCaptureSession session = ContentCaptureApi.getSession(view);
                // Without a content capture session the wrapper stays null, so later capture calls
                // must check for null.
                bridge.contentCaptureSession = session == null ? null : new ContentCaptureWrapper(session, 22, view);
                return;
            }
            case 1:
                break;
            case 2: {
                TouchExplorationView explorationView = (TouchExplorationView) obj;
                if (explorationView.touchExplorationListener != null) {
                    AccessibilityManager manager = explorationView.accessibilityManager;
                    if (manager != null) {
                        WeakHashMap map = ViewCompat.views;
                        if (explorationView.isAttachedToWindow()) {
                            TouchExplorationListener listener = explorationView.touchExplorationListener;
                            // A new wrapper is made on each attach; removal on detach builds
                            // another wrapper, so it only matches if the wrapper defines equality
                            // on the listener.
                            manager.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(listener));
                        }
                    }
                }
                break;
            }
            case 3: {
                View targetView = (View) obj;
                // Runs once: the listener removes itself before updating the view.
                targetView.removeOnAttachStateChangeListener(this);
                WeakHashMap map = ViewCompat.views;
                ViewHelper.update(targetView);
                return;
            }
            case 4: {
                AccessibleWidget widget = (AccessibleWidget) obj;
                widget.accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(widget.touchExplorationListener));
                return;
            }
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
                // Pending checks are cancelled first so none runs after the listeners are gone.
                bridge.handler.removeCallbacks(bridge.pendingCheck);
                AccessibilityManager manager = bridge.accessibilityManager;
                manager.removeAccessibilityStateChangeListener(bridge.accessibilityStateListener);
                manager.removeTouchExplorationStateChangeListener(bridge.touchExplorationListener);
                bridge.contentCaptureSession = null;
                return;
            }
            case 1: {
                AnchoredPopup popup = (AnchoredPopup) obj;
                ViewTreeObserver observer = popup.treeObserver;
                if (observer != null) {
                    // A dead observer can't remove listeners, so the view's current observer is
                    // fetched first.
                    if (!observer.isAlive()) {
                        popup.treeObserver = view.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                }
                // One-shot: the listener unregisters after its first detach.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 2: {
                TouchExplorationView explorationView = (TouchExplorationView) obj;
                TouchExplorationListener listener = explorationView.touchExplorationListener;
                if (listener != null) {
                    AccessibilityManager manager = explorationView.accessibilityManager;
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(listener));
                    }
                }
                return;
            }
            case 3:
                break;
            case 4: {
                AccessibleWidget widget = (AccessibleWidget) obj;
                widget.accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(widget.touchExplorationListener));
                break;
            }
            case 5: {
                AnchoredMenu menu = (AnchoredMenu) obj;
                ViewTreeObserver observer = menu.treeObserver;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        menu.treeObserver = view.getViewTreeObserver();
                    }
                    menu.treeObserver.removeGlobalOnLayoutListener(menu.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 6: {
                int i = PoolingContainerTags.BASE_TAG;
                ComposeHostView hostView = (ComposeHostView) obj;
                Iterator iterator = SequenceBuilder.generate(hostView.getParent(), ParentLookup.GET_PARENT).iterator();
                boolean inPoolingContainer;
                // Walk up the parents looking for one tagged as a pooling container
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    inPoolingContainer = false;
                    if (!hasNext) {
                        break;
                    }
                    ViewParent parent = (ViewParent) iterator.next();
                    if (!(parent instanceof View)) {
                        continue;
                    }
                    View parentView = (View) parent;
                    Object tag = parentView.getTag(PoolingContainerTags.POOLING_CONTAINER_TAG);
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
                // Outside a pooling container the composition is disposed on detach; inside one it
                // is kept so the view can be reused.
                if (!inPoolingContainer) {
                    CompositionHandle composition = hostView.composition;
                    if (composition != null) {
                        composition.dispose();
                    }
                    hostView.composition = null;
                    hostView.requestLayout();
                }
                return;
            }
            default:
                // Unregisters itself and clears the holder's current value.
                view.removeOnAttachStateChangeListener(this);
                ((AttachedHolder) obj).setCurrent(null);
                return;
        }
    }
}
