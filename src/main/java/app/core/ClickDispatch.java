/*
 * Subclasses keep the listener in dispatcher; the constructor only passes the context on to View.
 */
package app.core;

import android.content.Context;
import android.view.View;

/** A view whose click is delivered to its listener later, from a posted task. */
public abstract class ClickDispatch extends View {
    public View.OnClickListener dispatcher;

    protected ClickDispatch(Context context) {
        super(context);
    }
}
