package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

/**
 * A {@link Coroutine} whose completion, if given, must use {@link IoDispatcher#INSTANCE} as its
 * context.
 */
public abstract class RestrictedCoroutine extends Coroutine {
  /**
   * @param completion continuation to resume when this coroutine completes; may be null.
   */
  public RestrictedCoroutine(Continuation completion) {
    super(completion);
    // Checks by identity; only the exact singleton context is accepted.
    if (completion != null && completion.getContext() != IoDispatcher.INSTANCE) {
      throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
    }
  }

  /** @return {@link IoDispatcher#INSTANCE}, the only context allowed here. */
  @Override
  public final CoroutineContext getContext() {
    // Always returns the same single context, whatever the completion has.
    return IoDispatcher.INSTANCE;
  }

}
