/*
 * Size-bounded cache built on an access-ordered LinkedHashMap. get marks an entry as recently
 * used. put adds the value's sizeOf cost to size, then trimToSize evicts from the least recently
 * used end until size fits maxSize, calling entryRemoved for each dropped value. sizeOf and
 * entryRemoved are overridable hooks that default to a cost of 1 and no action. get, put and
 * trimToSize synchronize on the cache instance.
 */
package app.core;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
   public final Object map;
   public final long maxSize;
   public long size;

   public synchronized Object get(Object key) {
      Object value = ((LinkedHashMap)this.map).get(key);
      CacheEntry2 entry = (CacheEntry2)value;
      value = entry != null ? entry.value : null;
      return value;
   }

   public LruCache(long maxSize) {
      // The true flag makes iteration follow access order, so the first entry is always the least
      // recently used.
      this.map = new LinkedHashMap(100, 0.75F, true);
      this.maxSize = maxSize;
   }

   public int sizeOf(Object value) {
      return 1;
   }

   public synchronized Object put(Object key, Object value) {
      int n = this.sizeOf(value);
      long entrySize = (long)n;
      CacheEntry2 previous;
      // A value whose cost is at least maxSize is never stored. It goes straight to entryRemoved,
      // put returns null, and any earlier mapping for the key stays in place.
      if (entrySize >= this.maxSize) {
         this.entryRemoved(key, value);
         previous = null;
      } else {
         if (value != null) {
            this.size += entrySize;
         }

         previous = (CacheEntry2)((LinkedHashMap)this.map).put(key, value != null ? new CacheEntry2(n, value) : null);
         if (previous != null) {
            // Subtracting the replaced cost keeps size equal to the sum of stored costs. For
            // example, replacing a cost-3 value with a cost-2 one moves size by +2 and then by -3.
            this.size -= (long)previous.size;
            // entryRemoved fires only when the value actually changes, so re-putting an equal
            // value stays silent.
            if (!previous.value.equals(value)) {
               this.entryRemoved(key, previous.value);
            }
         }

         this.trimToSize(this.maxSize);
      }

      Object result;
      if (previous != null) {
         Object previousValue = previous.value;
         result = previousValue;
      } else {
         result = null;
      }

      return result;
   }

   public void entryRemoved(Object key, Object oldValue) {
   }

   public synchronized void trimToSize(long maxSize) {
      while(this.size > maxSize) {
         // A fresh iterator on each pass starts at the current least recently used entry.
         Iterator it = ((LinkedHashMap)this.map).entrySet().iterator();
         Map.Entry toEvict = (Map.Entry)it.next();
         CacheEntry2 entry = (CacheEntry2)toEvict.getValue();
         this.size -= (long)entry.size;
         Object key = toEvict.getKey();
         it.remove();
         Object value = entry.value;
         this.entryRemoved(key, value);
      }

   }

   public LruCache(ByteBuffer byteBuffer, long maxSize, long size) {
      this.map = byteBuffer;
      this.maxSize = maxSize;
      this.size = size;
   }
}
