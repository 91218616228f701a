/*
 * Task that hands eventSource to the scheduler's dispatch with a flag chosen by kind.
 */
package app.core;

public final class FlagDispatchRunnable implements Task6 {
   // selects the flag passed to dispatch
   public final int kind;
   public final ImmutableMapBuilder eventSource;
   public final Scheduler sequencePool;

   public FlagDispatchRunnable(Scheduler sequencePool, ImmutableMapBuilder eventSource, int kind) {
      super();
      this.kind = kind;
      this.sequencePool = sequencePool;
      this.eventSource = eventSource;
   }

   @Override
   public final void run() {
      // kind 0 dispatches with true; every other value, including negatives, dispatches with
      // false.
      switch (this.kind) {
         case 0:
            this.sequencePool.dispatch(this.eventSource, true);
            return;
         default:
            this.sequencePool.dispatch(this.eventSource, false);
      }
   }
}
