/*
 * Resumes SuspendStateMachine.resume with itself as the continuation, after storing the resumed
 * value and marking resultState. L$0 and L$1 hold values that must survive across the suspension.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendStateContinuation extends ContinuationImpl5 {
   public SuspendStateMachine L$0;
   public SavedLocal L$1;
   public Object result;
   public int resultState;
   public final SuspendStateMachine this$0;

   public SuspendStateContinuation(SuspendStateMachine owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // ORs in only the top bit, leaving the other bits of resultState as they were.
      this.resultState |= -2147483648;
      return this.this$0.resume(null, this);
   }
}
