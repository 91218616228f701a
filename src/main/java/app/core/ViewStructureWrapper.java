/*
 * Holds one Android ViewStructure in a final field and adds no other behavior.
 */
package app.core;

import android.view.ViewStructure;

public final class ViewStructureWrapper {
   public final ViewStructure structure;

   public ViewStructureWrapper(ViewStructure structure) {
      this.structure = structure;
   }
}
