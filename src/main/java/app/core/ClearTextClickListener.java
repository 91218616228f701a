/*
 * Click listener that empties the EditText it was built with; every value of variant runs the same
 * setText("") call, so variant does not change the outcome.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

public final class ClearTextClickListener implements View.OnClickListener {
   public final int variant;
   public final EditText editText;

   public ClearTextClickListener(EditText editText, int variant) {
      this.variant = variant;
      this.editText = editText;
   }

   @Override
   public final void onClick(View view) {
      switch(this.variant) {
      case 0:
         this.editText.setText("");
         break;
      default:
         this.editText.setText("");
      }

   }
}
