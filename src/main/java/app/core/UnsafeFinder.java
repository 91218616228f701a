package app.core;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

// Looks up the Unsafe singleton through the static fields of its class.
public final class UnsafeFinder implements PrivilegedExceptionAction {
   @Override
   public final Object run() throws IllegalAccessException {
      // Returns the first field on Unsafe whose static value is an Unsafe instance, or null if
      // none is found.
      for(Field field : Unsafe.class.getDeclaredFields()) {
         field.setAccessible(true);
         Object value = field.get((Object)null);
         if (Unsafe.class.isInstance(value)) {
            return Unsafe.class.cast(value);
         }
      }

      return null;
   }
}
