/*
 * Acts as a Runnable or as a flow collector, depending on the kind code passed in. run does work
 * only for kind 6 and returns at once for every other kind. emit ignores its value and completes
 * without suspending.
 */
package app.core;


import kotlin.Unit;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A posted task or flow collector, by kind: 6 focuses an edit text and opens the keyboard. Kinds
 * 4 and 5 (selection and sort state of the exported-files page) and 7 (a session dispatch) only
 * consume their values.
 */
public final class DispatchTask implements Runnable, FlowCollector<Object> {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchTask(Object target, int kind) {
        this(kind, target);
    }

    @Override
    public void run() {
        // For kind 6, target must be an EditText, or this cast throws ClassCastException.
        if (kind == 6) {
            EditText editText = (EditText) target;
            // Focus is requested before the keyboard is asked for, because showSoftInput acts on
            // the view that has focus.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null; in that case the view keeps its focus but no
            // keyboard opens.
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        // Returning Unit at once tells the collecting flow that this emission finished without
        // suspending.
        return kotlin.Unit.INSTANCE;
    }
}
