/*
 * Callback that takes a view and its window insets and returns a WindowInsetsCompat.
 */
package app.core;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {
   WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);
}
