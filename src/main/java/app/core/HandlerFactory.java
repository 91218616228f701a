/*
 * Makes a Handler on the given Looper with Handler.createAsync, whose messages are asynchronous
 * and so are not held back by synchronization barriers.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerFactory {
   public static Handler createHandler(Looper looper) {
      return Handler.createAsync(looper);
   }
}
