/*
 * Runs a small UI change on a target object, where kind fixes the target's type and the meaning of
 * arg. Kinds other than 2 and 21 do nothing.
 */
package app.core;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * UI task posted to a view, by kind: 2 shows or hides the float window's auto-record tip
 * (arg: visible); 21 tells the user which kinds of characters an input filter dropped (arg: their names).
 */
public final class ViewRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ViewRunnable(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 2) {
            TextView tip = ((AutoRecordFloatUiController) target).autoTipText;
            // A null tip is skipped, and any arg other than Boolean TRUE, null included, hides the
            // tip.
            if (tip != null) {
                tip.setVisibility(Boolean.TRUE.equals(arg) ? View.VISIBLE : View.GONE);
            }
        } else if (kind == 21) {
            EditText editText = (EditText) target;
            // No toast is shown once the field is detached. The LinkedHashSet drops repeated names
            // but keeps first-seen order, so [A, B, A] is shown as A、B.
            if (editText.isAttachedToWindow()) {
                ToastFeedback.showToast("已过滤：" + String.join("、", new LinkedHashSet<>((List<String>) arg)), false);
            }
        }
    }
}
