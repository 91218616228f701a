/*
 * Callback that stores a ProgressBar and an AlertDialog into two ContinuationImpl3 holders passed
 * in at construction, so any code sharing those holders can reach both views once bind has run.
 */
package app.core;

import android.widget.ProgressBar;
import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;

public final class ProgressDialogBinder implements SuspendFunction2 {
   public final int mode;
   public final ContinuationImpl3 progressBarRef;
   public final ContinuationImpl3 dialogRef;

   public ProgressDialogBinder(ContinuationImpl3 progressBarRef, ContinuationImpl3 dialogRef, int mode) {
      this.mode = mode;
      this.progressBarRef = progressBarRef;
      this.dialogRef = dialogRef;
   }

   @Override
   public final Object bind(Object first, Object second) {
      int currentMode = this.mode;
      ProgressBar progressBar = (ProgressBar)first;
      AlertDialog dialog = (AlertDialog)second;
      // Whatever the mode, the progress bar goes into progressBarRef and the dialog into
      // dialogRef; a non-null argument of another type fails at the casts above with
      // ClassCastException.
      switch(currentMode) {
      case 0:
         this.progressBarRef.value = progressBar;
         this.dialogRef.value = dialog;
         return Unit.INSTANCE;
      default:
         this.progressBarRef.value = progressBar;
         this.dialogRef.value = dialog;
         return Unit.INSTANCE;
      }
   }
}
