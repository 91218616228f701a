/*
 * Coroutine body that loads the SUPPER_VIP_RECORD string from MmkvStore, fills it from the current
 * UserSession when it is null or empty, and hands the value to the owner's sink. invoke builds a
 * fresh instance for the given continuation and runs invokeSuspend at once with Unit, returning
 * Unit without suspending.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VipRecordSync extends LambdaBase implements SuspendFunction2 {
   public final Dispatcher4 owner;

   public VipRecordSync(Dispatcher4 owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      return (Continuation)(new VipRecordSync(this.owner, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ValueProvider2 provider = (ValueProvider2) scope;
      VipRecordSync task = (VipRecordSync) this.create((Continuation) continuation, provider);
      Unit result = Unit.INSTANCE;
      task.invokeSuspend(result);
      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result passed in is rethrown before any work is done.
      ResultUtils.throwIfFailure(result);
      Dispatcher4 dispatcher = this.owner;
      dispatcher.store.getClass();
      String record = MmkvStore.getString2("SUPPER_VIP_RECORD", "");
      if (StringUtils.isNullOrEmpty(record)) {
         // Nothing stored yet: take the current session's value and persist it
         record = UserSession.getCurrent().getSuperVipInfo();
         dispatcher.store.getClass();
         Intrinsics.checkNotNullParameter(record, "value");
         MmkvStore.putString2("SUPPER_VIP_RECORD", record);
      }

      // The sink receives either the stored value or, on the first run, the session's value that
      // was just written.
      dispatcher.sink.accept(record);
      return Unit.INSTANCE;
   }
}
