/*
 * Extends Kotlin's Continuation with an owner and with resuming by value or failure, attempted or
 * committed.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface ResultCallback2 extends Continuation {
   void onResult(Object token);

   void setOwner(FlowSource owner);

   UndecidedSymbol tryResume(Object value, Action2 onCancel);

   void complete(Object value, Action2 onCancel);

   boolean tryFail(Throwable cause);

   UndecidedSymbol failure(Throwable cause);
}
