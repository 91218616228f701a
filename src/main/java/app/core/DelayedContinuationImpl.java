/*
 * Continuation that resumes AudioSource.getFolderPath: invokeSuspend records the result, sets the
 * top bit of label and calls getFolderPath again with 0 and this instance, with savedValue
 * carrying a value across the suspension.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class DelayedContinuationImpl extends ContinuationImpl5 {

  public int label;
  public Object result;
  public Object savedValue;
  public final AudioSource outer;

  public DelayedContinuationImpl(AudioSource audioSource, Continuation continuation) {
    super(continuation);
    this.outer = audioSource;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.outer.getFolderPath(0L, this);
  }
}
