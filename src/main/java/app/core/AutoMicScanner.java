package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

import kotlinx.coroutines.CoroutineScope;

/** Base of the automatic microphone recorders that walk another app's accessibility nodes: the node in work, the work scope, the recorder and the result callback. */
public abstract class AutoMicScanner {
    public SuspendFunction2 callback;
    public AccessibilityNodeInfo node;
    public CoroutineScope workScope;
    public RecordController2 recordController;

    public void releaseNode() {
        AccessibilityNodeInfo held = node;
        node = null;
        if (held != null) {
            held.recycle();
        }
    }
}
