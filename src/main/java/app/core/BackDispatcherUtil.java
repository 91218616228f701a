/*
 * Returns the activity's OnBackInvokedDispatcher, the platform hook where back callbacks are
 * registered.
 */
package app.core;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherUtil {
   public static OnBackInvokedDispatcher getOnBackDispatcher(Activity activity) {
      return activity.getOnBackInvokedDispatcher();
   }
}
