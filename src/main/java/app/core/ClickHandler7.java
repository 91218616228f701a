/*
 * Every click is ignored whatever kind holds, so installing this listener makes a button inert
 * until it is replaced.
 */
package app.core;

import android.view.View;

/** Kind 0: the listener a button gets before its real one is set; a click does nothing. */
public final class ClickHandler7 implements View.OnClickListener {
    public final int kind;

    public ClickHandler7(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
