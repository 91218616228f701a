/*
 * Keeps one cached DbHandle per RefHolder and reuses it for as long as it wraps the same database.
 * It also joins list elements into newline-separated text.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.Objects;

public abstract class SqlCacheUtil {
   public static DbHandle obtainHolder(RefHolder refHolder, SQLiteDatabase sqLiteDatabase) {
      NullChecks.checkNotNullParameter(refHolder, "refHolder");
      NullChecks.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
      DbHandle cached = (DbHandle)refHolder.value;
      if (cached != null) {
         // If the holder caches a handle for database A and the call passes database B, a new
         // handle is created and overwrites the cached one.
         if (NullChecks.areEqual((SQLiteDatabase)cached.database, sqLiteDatabase)) {
            return cached;
         }
      }

      cached = new DbHandle(sqLiteDatabase);
      refHolder.value = cached;
      return cached;
   }

   public static String joinLines(AbstractList list) {
      Iterator iterator = list.iterator();
      StringBuilder builder = new StringBuilder();

      try {
         // The first element is appended with no separator and every later one follows a "\n". An
         // empty list gives "", non-text elements go through toString, and a null element throws
         // NullPointerException.
         if (iterator.hasNext()) {
            Object next = iterator.next();
            Objects.requireNonNull(next);
            CharSequence item = next instanceof CharSequence ? (CharSequence)next : next.toString();
            ((Appendable)builder).append(item);

            while (iterator.hasNext()) {
               ((Appendable)builder).append((CharSequence)"\n");
               next = iterator.next();
               Objects.requireNonNull(next);
               item = next instanceof CharSequence ? (CharSequence)next : next.toString();
               ((Appendable)builder).append(item);
            }
         }

         return builder.toString();
      } catch (IOException exception) {
         // IOException is declared by Appendable.append, and this catch rethrows it as an
         // AssertionError.
         throw new AssertionError(exception);
      }
   }
}
