/*
 * Single-method callback, so a lambda can serve as the click handler.
 */
package app.core;

import android.view.View;

/** Handles a "next" click on a paged view; true when the click was handled. */
public interface ViewAction {
    boolean onNextClick(View view);
}
