package app.core;

import android.view.View;

public interface InsetsListener {
   /**
    * Returns the insets to pass on, which may differ from those received.
    */
   Insets2 onApplyInsets(View view, Insets2 insets);
}
