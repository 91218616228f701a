package app.core;

import android.view.View;

/** A view-bound helper handle (the soft keyboard's view for window insets), with the screen it belongs to. */
public final class Holder3 {
    public final View view;
    public Object host;

    public Holder3(View view) {
        this.view = view;
    }
}
