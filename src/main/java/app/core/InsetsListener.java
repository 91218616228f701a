package app.core;


import androidx.core.view.WindowInsetsCompat;
import android.view.View;

public interface InsetsListener {
   /**
    * Returns the insets to pass on, which may differ from those received.
    */
   WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);
}
