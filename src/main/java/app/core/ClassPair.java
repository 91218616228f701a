/*
 * Value key made of an object class and its serialized class, with equals, hashCode and toString
 * all built from those two classes.
 */
package app.core;

import java.util.Objects;

public final class ClassPair {
   public final Class objectClass;
   public final Class serializedClass;

   public ClassPair(Class objectClass, Class serializedClass) {
      this.objectClass = objectClass;
      this.serializedClass = serializedClass;
   }

   @Override
   public final boolean equals(Object obj) {
      boolean result = false;
      // A null or non-ClassPair argument returns false; there is no identity shortcut, so every
      // other call compares both classes.
      if (!(obj instanceof ClassPair)) {
         return false;
      } else {
         ClassPair that = (ClassPair)obj;
         if (that.objectClass.equals(this.objectClass) && that.serializedClass.equals(this.serializedClass)) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same two fields that equals compares, so equal pairs hash alike and the type
      // can key a hash map.
      return Objects.hash(new Object[]{this.objectClass, this.serializedClass});
   }

   @Override
   public final String toString() {
      return this.objectClass.getSimpleName() + " with serialization type: " + this.serializedClass.getSimpleName();
   }
}
