package app.core;


import android.view.ViewGroup.MarginLayoutParams;
import android.text.StaticLayout;

public interface LayoutFactory {
    StaticLayout createLayout(MarginLayoutParams layoutParams);
}
