/*
 * Wraps a Compose Composer and compares, hashes and prints through it. Two updaters are equal when
 * their composers are equal by Intrinsics.areEqual, and hashCode uses the composer's hash so equal
 * updaters hash alike.
 */
package app.core;

import androidx.compose.runtime.Composer;

public final class SkippableUpdater {
   public final Composer composer;

   public SkippableUpdater(Composer composer) {
      this.composer = composer;
   }

   @Override
   public boolean equals(Object other) {
      boolean isUpdater = other instanceof SkippableUpdater;
      boolean equal = false;
      if (isUpdater) {
         Composer otherComposer = ((SkippableUpdater)other).composer;
         if (Intrinsics.areEqual((Object)this.composer, (Object)otherComposer)) {
            equal = true;
         }
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return this.composer.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("SkippableUpdater(composer=");
      builder.append(this.composer);
      builder.append(')');
      return builder.toString();
   }
}
