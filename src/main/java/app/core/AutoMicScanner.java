package app.core;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The automatic microphone recorder that walks another app's accessibility nodes: the node in work (the watched
 * page's root), the work scope, the recorder and the result callback. It plays each voice message of the page
 * (a node reading its seconds with the quote mark, like 5") in screen order while the recorder runs.
 */
public class AutoMicScanner {
    public SuspendFunction2 callback;
    public AccessibilityNodeInfo node;
    public CoroutineScope workScope;
    public RecordController2 recordController;

    public AutoMicScanner(AccessibilityNodeInfo node, CoroutineScope workScope, RecordController2 recordController, SuspendFunction2 callback) {
        this.node = node;
        this.workScope = workScope;
        this.recordController = recordController;
        this.callback = callback;
    }

    /** Waits (at most 5 s) until the recorder has entered the recording state; false when it never got there. */
    public boolean waitForRecordReady() throws InterruptedException {
        for (int i = 0; i < 50 && recordController.state == 0; i++) {
            Thread.sleep(100);
        }
        return recordController.state == 1;
    }

    /** Clicks each voice message of the page in screen order and waits its seconds, marking its end in the recording. */
    public void scanChildren() throws InterruptedException {
        List<AccessibilityNodeInfo> bubbles = new ArrayList<>();
        collect(node, bubbles);
        bubbles.sort(Comparator.comparingInt(AutoMicScanner::top));
        if (bubbles.isEmpty()) {
            if (recordController.isRunning()) {
                recordController.stop();
            }
            postScan();
            return;
        }
        for (AccessibilityNodeInfo bubble : bubbles) {
            if (!Coroutines.isActive(workScope)) {
                break;
            }
            AccessibilityNodeInfo target = bubble;
            while (target != null && !target.isClickable()) {
                target = target.getParent();
            }
            if (target == null) {
                continue;
            }
            recordController.markTap();
            target.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            int seconds = seconds(bubble);
            long end = System.currentTimeMillis() + seconds * 1000L;
            while (System.currentTimeMillis() < end && Coroutines.isActive(workScope)) {
                Thread.sleep(50);
            }
            if (!Coroutines.isActive(workScope)) {
                break;
            }
            recordController.appendMarker(seconds, false);
        }
        recordController.mainHandler.post(() -> new ActionTask(9, this).run());
    }

    /** Ends a traversal that found nothing to play: hands the failure on and releases the node. */
    public void postScan() {
        recordController.mainHandler.post(() -> new ActionLambda(null, 4, this).invokeSuspend());
    }

    public void releaseNode() {
        AccessibilityNodeInfo held = node;
        node = null;
        if (held != null) {
            held.recycle();
        }
    }

    private static void collect(AccessibilityNodeInfo info, List<AccessibilityNodeInfo> out) {
        if (info == null) {
            return;
        }
        if (seconds(info) > 0) {
            out.add(info);
        }
        for (int i = 0; i < info.getChildCount(); i++) {
            collect(info.getChild(i), out);
        }
    }

    /** The seconds a voice message's text or description shows with its quote mark (5"), else 0. */
    private static int seconds(AccessibilityNodeInfo info) {
        for (CharSequence shown : new CharSequence[]{info.getText(), info.getContentDescription()}) {
            if (shown == null) {
                continue;
            }
            String text = shown.toString().replace(" ", "");
            Matcher matcher = TextOcrHelper.QUOTED_SECONDS_PATTERN.matcher(text);
            if (matcher.matches() && TextOcrHelper.hasQuoteMark(text)) {
                return Integer.parseInt(matcher.group(1));
            }
        }
        return 0;
    }

    private static int top(AccessibilityNodeInfo info) {
        Rect bounds = new Rect();
        info.getBoundsInScreen(bounds);
        return bounds.top;
    }
}
