/*
 * A Gson internal adapter subclass for the given class whose ʼ hook returns each Date unchanged.
 */
package app.core;

import java.util.Date;

public final class DateTypeAdapter extends com.google.gson.internal.bind.u2bb {
   public DateTypeAdapter(Class clazz) {
      super(clazz);
   }

   @Override
   public final Date ʼ(Date date) {
      return date;
   }
}
