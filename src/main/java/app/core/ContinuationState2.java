/*
 * Holds the suspended state of AudioDetailViewModel.updateMetadata. On resume, invokeSuspend
 * stores the result, sets the sign bit of flags and calls updateMetadata$default again with this
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ContinuationState2 extends BaseContinuation {
   public AudioDetailViewModel owner;
   public String tag;
   public Object result;
   public int flags;
   public final AudioDetailViewModel parent;

   public ContinuationState2(AudioDetailViewModel parent, Continuation completion) {
      super(completion);
      this.parent = parent;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return AudioDetailViewModel.updateMetadata$default(this.parent, this, null);
   }
}
