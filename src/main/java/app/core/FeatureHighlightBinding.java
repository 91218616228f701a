/*
 * Finds the first TextView in a row's view tree and pairs it with the root, adding a new TextView
 * when the tree has none.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** PlayerListener of one feature highlight row: its root and the text view that shows the highlight. */
public final class FeatureHighlightBinding {
    public final View root;
    public final Object target;

    private FeatureHighlightBinding(View root, TextView target) {
        this.root = root;
        this.target = target;
    }

    public static FeatureHighlightBinding bind(View root) {
        TextView text = findText(root);
        // When the root is a plain View that is not a TextView, nothing can be added and target
        // stays null.
        if (text == null && root instanceof ViewGroup) {
            text = new TextView(root.getContext());
            ((ViewGroup) root).addView(text);
        }
        return new FeatureHighlightBinding(root, text);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The search is depth-first in child order and the first text view found wins, so one
            // nested in the first child beats a direct second child.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
