/*
 * Declares a single callback that receives an Android Context.
 */
package app.core;

import android.content.Context;

public interface ContextCallback2 {
    void apply(Context context);
}
