package app.core;

import android.view.View;

/** Told of window insets together with the view's padding from before any insets were applied. */
public interface PaddingInsetsListener {
    InsetsSnapshot onApplyWindowInsetsWithPadding(View view, InsetsSnapshot insets, InsetsCallback callback);
}
