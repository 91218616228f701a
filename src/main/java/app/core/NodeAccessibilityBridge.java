/*
 * Holds what a compose view's accessibility support keeps between attach and detach: the manager
 * with its two listeners, the capture session, and a handler with one pending runnable. There are
 * no methods; the public fields are filled and cleared from outside.
 */
package app.core;

import android.os.Handler;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.contentcapture.ContentCaptureSessionCompat;

/**
 * Accessibility bridge of a compose view: while the view is attached its two listeners are
 * registered on the accessibility manager and it keeps the view's content capture session
 * (AttachStateListener kind 0).
 */
public final class NodeAccessibilityBridge {
    public AccessibilityManager accessibilityManager;
    public AccessibilityManager.AccessibilityStateChangeListener accessibilityStateListener;
    public AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;
    /** null while detached, or when the view has no content capture session. */
    public ContentCaptureSessionCompat contentCaptureSession;
    public Handler handler;
    /** Posted on handler; removed on detach. */
    public Runnable pendingCheck;
}
