package app.core;

import android.text.StaticLayout;

public interface LayoutFactory {
    StaticLayout createLayout(LayoutParams layoutParams);
}
