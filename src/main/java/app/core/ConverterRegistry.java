/*
 * Maps each model class to its config, taken from a set of ConfigWrapper entries; the no-argument
 * constructor leaves the map empty.
 */
package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ConverterRegistry {
   public final HashMap converters;

   public ConverterRegistry(Set configs) {
      super();
      this.converters = new HashMap();
      Iterator iter = configs.iterator();

      while (iter.hasNext()) {
         ConfigWrapper wrapper = (ConfigWrapper)iter.next();
         // Wrappers sharing a modelClass overwrite one another, so the last one in the set's
         // iteration order wins.
         this.converters.put(wrapper.modelClass, wrapper.config);
      }
   }

   public ConverterRegistry() {
      this.converters = new HashMap();
   }
}
