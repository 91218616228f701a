/*
 * Single method, so a lambda can implement it; its return value is the insets passed on after
 * handling.
 */
package app.core;


import androidx.core.view.WindowInsetsCompat;
import android.view.View;

/** Told of window insets together with the view's padding from before any insets were applied. */
public interface PaddingInsetsListener {
    WindowInsetsCompat onApplyWindowInsetsWithPadding(View view, WindowInsetsCompat insets, InsetsCallback callback);
}
