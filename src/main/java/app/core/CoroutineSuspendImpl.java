/*
 * Continuation object that resumes a suspending call on CoroutineOwner: invokeSuspend stores the
 * result, sets the top bit of label, and re-enters CoroutineOwner.access$set with this instance as
 * the continuation and null for the other arguments, while the cached fields hold values for the
 * resumed code.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class CoroutineSuspendImpl extends ContinuationImpl5 {

  public int label;
  public Object result;
  public CoroutineOwner cachedTarget;
  public PendingValue cachedValue;
  public Object cachedKey;
  public Object cachedOwner;
  public ConceptualSystemVI cachedFirst;
  public ConceptualSystemVI cachedSecond;
  public ConceptualSystemVI cachedThird;
  public ConceptualSystemVI cachedFourth;
  public final CoroutineOwner outer;

  public CoroutineSuspendImpl(CoroutineOwner coroutineOwner, Continuation continuation) {
    super(continuation);
    this.outer = coroutineOwner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return CoroutineOwner.access$set(this.outer, null, null, null, null, this);
  }
}
