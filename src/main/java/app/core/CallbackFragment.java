/*
 * Fragment base class that gives each instance its own insertion-ordered listener set, empty at
 * construction.
 */
package app.core;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class CallbackFragment extends Fragment {
   public final LinkedHashSet listeners;

   public CallbackFragment() {
      this.listeners = new LinkedHashSet();
   }
}
