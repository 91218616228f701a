/*
 * Effect descriptor that, on collect, reads object argument 0 as a CancelSignal and appends it to
 * the delegate's item list; INSTANCE passes kind 0, intArgs 1 and objectArgs 1 to EffectBase.
 */
package app.core;

import java.util.ArrayList;

public final class EffectFilter extends EffectBase {
   public static final EffectFilter INSTANCE = new EffectFilter(0, 1, 1);

   @Override
   public final void collect(ArgReader argReader, ItemSink sink, ExecContext context, ViewModelDelegate delegate) {
      CancelSignal effect = (CancelSignal)argReader.require(0);
      ((ArrayList)delegate.items).add(effect);
   }

   @Override
   public final String getLabel(int index) {
      return ModeUtil.matches(index, 0) ? "effect" : super.getLabel(index);
   }

   public EffectFilter(int kind, int intArgs, int objectArgs) {
      super(kind, intArgs, objectArgs);
   }
}
