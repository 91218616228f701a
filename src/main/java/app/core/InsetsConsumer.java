/*
 * Collects insets per type in a nine-slot array and then hands them to subclass setters. Callers
 * first store values with putValue, keyed by a bit mask, and then call applyDefaults.
 * applyDefaults fills gaps in the first two slots from the wrapper's insets, combines those two,
 * and forwards the rest. Subclasses supply the four setters and createFactory.
 */
package app.core;

import androidx.core.view.WindowInsetsCompat;

public abstract class InsetsConsumer {
   public final WindowInsetsCompat wrapper;
   public Insets[] insetsByType;

   public InsetsConsumer() {
      this(new WindowInsetsCompat());
   }

   public InsetsConsumer(WindowInsetsCompat wrapper) {
      this.wrapper = wrapper;
   }

   /**
    * Does nothing until putValue has created the array. Once it exists, setCombined is always
    * called, while the other three setters run only for slots that hold a value.
    */
   public final void applyDefaults() {
      Insets[] types = this.insetsByType;
      if (types != null) {
         Insets first = types[0];
         Insets second = types[1];
         if (second == null) {
            second = this.wrapper.insets.getValue(2);
         }

         if (first == null) {
            first = this.wrapper.insets.getValue(1);
         }

         // Slots 0 and 1 are merged with Insets.max after any null one is replaced from the
         // wrapper.
         this.setCombined(Insets.max(first, second));
         Insets current = this.insetsByType[4];
         if (current != null) {
            this.setCaption(current);
         }

         current = this.insetsByType[5];
         if (current != null) {
            this.setIme(current);
         }

         current = this.insetsByType[6];
         if (current != null) {
            this.setNavigation(current);
         }
      }
   }

   public abstract WindowInsetsCompat createFactory();

   /**
    * Each set bit from 1 up to 256 stores the same insets in slot log2(bit). For example, a mask
    * of 33 (bits 1 and 32) fills slots 0 and 5, and bits above 256 are ignored.
    */
   public void putValue(int typeMask, Insets insets) {
      // The array is created lazily, so applyDefaults sees null until the first call here.
      if (this.insetsByType == null) {
         this.insetsByType = new Insets[9];
      }

      for (int pos = 1; pos <= 256; pos <<= 1) {
         if ((typeMask & pos) != 0) {
            Insets[] types = this.insetsByType;
            // each single type bit maps to its own slot in the array
            int index;
            switch (pos) {
               case 1:
                  index = 0;
                  break;
               case 2:
                  index = 1;
                  break;
               case 4:
                  index = 2;
                  break;
               case 8:
                  index = 3;
                  break;
               case 16:
                  index = 4;
                  break;
               case 32:
                  index = 5;
                  break;
               case 64:
                  index = 6;
                  break;
               case 128:
                  index = 7;
                  break;
               case 256:
                  index = 8;
                  break;
               default:
                  throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + pos);
            }
            types[index] = insets;
         }
      }
   }

   public abstract void setCaption(Insets insets);

   public abstract void setCombined(Insets insets);

   public abstract void setIme(Insets insets);

   public abstract void setNavigation(Insets insets);
}
