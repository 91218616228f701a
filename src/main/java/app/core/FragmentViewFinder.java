/*
 * Finds views by asking a parent finder first and the fragment when the parent has none.
 */
package app.core;

import android.view.View;

public final class FragmentViewFinder extends ViewFinder {
   public final androidx.fragment.app.u2ca fragment;
   public final ViewFinder parentFinder;

   public FragmentViewFinder(androidx.fragment.app.u2ca fragment, ViewFinder parentFinder) {
      this.fragment = fragment;
      this.parentFinder = parentFinder;
   }

   @Override
   public final View findViewById(int id) {
      ViewFinder parentFinder = this.parentFinder;
      // The parent wins whenever it reports a view; only otherwise is the fragment asked, so
      // hasView and findViewById check the two sources in the same order.
      return parentFinder.hasView() ? parentFinder.findViewById(id) : this.fragment.onFindViewById(id);
   }

   @Override
   public final boolean hasView() {
      return this.parentFinder.hasView() || this.fragment.onHasView();
   }
}
