/*
 * Continuation node that remembers the thread waiting on it together with a Handler4 signal, and
 * unparks that thread when it is woken.
 */
package app.core;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class WaiterNode extends ContinuationImpl4 {
   public final Thread thread;
   public final Handler4 signal;

   public WaiterNode(CoroutineContext context, Thread thread, Handler4 signal) {
      super(context, true);
      this.thread = thread;
      this.signal = signal;
   }

   // Unparks the waiting thread unless completion happens on that thread itself.
   @Override
   public final void wakeUp(Object state) {
      Thread current = Thread.currentThread();
      Thread waiting = this.thread;
      // On the waiting thread itself, that thread is not parked, and an unpark there would only
      // leave a permit that makes its next park return at once.
      if (!Intrinsics.areEqual(current, waiting)) {
         LockSupport.unpark(waiting);
      }
   }
}
