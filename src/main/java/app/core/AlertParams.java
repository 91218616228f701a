/*
 * Carries the settings for building an alert dialog: title, icon, buttons, list items or adapter,
 * a custom view, and click and key listeners. Callers fill the public mutable fields directly.
 * DialogItemClickListener later reads itemClickListener and keepOpenOnItemClick when a list row is
 * tapped. Only context and inflater are fixed at construction.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {
    public final Context context;
    public final LayoutInflater inflater;
    public CharSequence title;
    /** Whether choosing an item dismisses the dialog. */
    public boolean dismissOnClick;
    public View customTitleView;
    public Drawable icon;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public DialogInterface.OnKeyListener onKeyListener;
    public CharSequence[] items;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener itemClickListener;
    /**
     * Starts at -1 until a caller sets a position.
     */
    public int checkedItem = -1;
    public View customView;
    // When set, the dialog stays open after a list item is clicked.
    public boolean keepOpenOnItemClick;

    public AlertParams(ContextThemeWrapper themeWrapper) {
        this.context = themeWrapper;
        // The inflater is fetched through the themed wrapper passed in, not through some other
        // context, so views it inflates resolve attributes against that wrapper.
        this.inflater = (LayoutInflater) themeWrapper
                .getSystemService("layout_inflater");
    }
}
