package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

import kotlinx.coroutines.CoroutineScope;

/** Base of the automatic microphone recorders that walk another app's accessibility nodes: the node in work, the work scope, the recorder and the result callback. */
public abstract class AutoMicScanner {
    public SuspendFunction2 callback;
    public AccessibilityNodeInfo node;
    public CoroutineScope workScope;
    public RecordController2 recordController;

    /** Waits until the recorder has entered the recording state; false when it never got there. */
    public abstract boolean waitForRecordReady();

    /** Walks the child nodes of the target app's window (the app-specific part of the traversal). */
    public abstract void scanChildren();

    /** Ends a traversal: hands the result on and releases the node. */
    public abstract void postScan();

    public void releaseNode() {
        AccessibilityNodeInfo held = node;
        node = null;
        if (held != null) {
            held.recycle();
        }
    }
}
