/*
 * One click listener serves three SearchBar actions, picked by the action code. Code 0 clears the
 * text and notifies the owner. Code 1 forwards a navigation click. Any other code hides through
 * the transition controller unless the bar is already hidden or hiding.
 */
package app.core;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
   public final int action;
   public final SearchBar owner;

   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0:
            this.owner.editText.setText("");
            this.owner.onTextCleared();
            break;
         case 1:
            this.owner.onNavigationClicked();
            break;
         case 2:
         default:
            if (!this.owner.transitionState.equals(SheetState.HIDDEN) && !this.owner.transitionState.equals(
                SheetState.HIDING)) {
               this.owner.transitionController.hide();
            }
      }

   }

   public ViewClickListener(SearchBar owner, int action) {
      this.owner = owner;
      this.action = action;
   }
}
