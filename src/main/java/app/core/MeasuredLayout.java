/*
 * A plain Android View that carries three public padding values, which outside code writes
 * directly. Only collapsedPadding has a getter. The view itself never reads any of the three when
 * it measures or draws.
 */
package app.core;

import android.content.Context;
import android.view.View;

/**
 * An expandable button view: its collapsed padding and the start and end paddings it uses when extended
 * ({@code editPreviewSession} and {@code DEFAULT_TAB} are those start and end paddings).
 */
public class MeasuredLayout extends View {
    public int editPreviewSession;
    public int DEFAULT_TAB;
    public int collapsedPadding;

    public MeasuredLayout(Context context) {
        super(context);
    }

    public int getCollapsedPadding() {
        return collapsedPadding;
    }
}
