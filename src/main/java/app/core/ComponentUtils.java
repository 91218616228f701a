/*
 * Helpers for component lookup and for Compose remembered values.
 */
package app.core;

import androidx.compose.runtime.Composer;

public abstract class ComponentUtils {
     /**
      * Unwraps ComponentOwner providers recursively until it reaches a TagInterface, then casts
      * that to cls. A null holder reaches the throw, and getClass there raises
      * NullPointerException.
      */
     public static <T> T castComponent(Class<T> cls, Object obj) {
         if (obj instanceof TagInterface) {
             return cls.cast(obj);
         }
         if (obj instanceof ComponentOwner) {
             return (T) castComponent(cls, ((ComponentOwner) obj).provide());
         }
         throw new IllegalStateException("Given component holder " + obj.getClass() + " does not implement " + TagInterface.class + " or " + ComponentOwner.class);
     }

    public static final void updateIfChanged(Composer composer, SuspendFunction2 function2, Object obj) {
        // Runs on first insertion or when the remembered value changed. It stores the new value
        // first, then applies function2 to it.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), obj)) {
            composer.updateRememberedValue(obj);
            composer.apply(obj, function2);
        }
    }
}
