/*
 * Makes threads in a mode fixed by the constructor. Mode 0 builds plain threads named from a
 * counter. Mode 1 wraps each runnable and delegates to another factory. The state field holds
 * either the counter or that factory, matching the mode.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DiskThreadFactory implements ThreadFactory {
   public final Object state;
   public final int mode;

   @Override
   public final Thread newThread(Runnable r) {
      switch(this.mode) {
      case 0:
         Thread result = new Thread(r);
         // getAndIncrement yields arch_disk_io_0, then arch_disk_io_1, and so on, with no repeats
         // across threads.
         result.setName("arch_disk_io_" + ((AtomicInteger)this.state).getAndIncrement());
         return result;
      default:
         ThreadPriorityRunnable wrapper = new ThreadPriorityRunnable(r, 3);
         return ((ThreadFactory)this.state).newThread((Runnable)wrapper);
      }
   }

   public DiskThreadFactory() {
      this.mode = 0;
      this.state = new AtomicInteger(0);
   }

   public DiskThreadFactory(ThreadFactory factory) {
      this.mode = 1;
      this.state = factory;
   }
}
