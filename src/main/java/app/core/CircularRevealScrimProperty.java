/*
 * Exposes a RevealScrimWidget's circular reveal scrim color as an Integer-typed
 * android.util.Property through the shared INSTANCE; get and set cast the target to
 * RevealScrimWidget, so any other target throws.
 */
package app.core;

import android.util.Property;

public final class CircularRevealScrimProperty extends Property {
   public static final CircularRevealScrimProperty INSTANCE = new CircularRevealScrimProperty(Integer.class, "circularRevealScrimColor");

   public CircularRevealScrimProperty(Class type, String name) {
      super(type, name);
   }

   @Override
   public final Object get(Object target) {
      return ((RevealScrimWidget) target).getCircularRevealScrimColor();
   }

   @Override
   public final void set(Object target, Object value) {
      ((RevealScrimWidget) target).setCircularRevealScrimColor((Integer) value);
   }
}
