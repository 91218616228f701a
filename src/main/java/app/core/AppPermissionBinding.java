/*
 * Plain holder of the permission screen's views, filled once through the constructor. Every field
 * is final, so the set of views is fixed for the binding's lifetime.
 */
package app.core;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the app permission screen: one row and one status text per permission, plus the toolbar. */
public final class AppPermissionBinding {
    public final LinearLayout root;
    public final LinearLayout autoStartLL;
    public final LinearLayout fileLL;
    public final TextView fileTipTV;
    public final LinearLayout floatLL;
    public final TextView floatTipTV;
    public final LinearLayout helpLL;
    public final TextView helpTipTV;
    public final LinearLayout notificationLL;
    public final TextView notificationTipTV;
    public final LinearLayout photoLL;
    public final TextView photoTipTV;
    public final LinearLayout recordLL;
    public final TextView recordTipTV;
    public final ToolbarBinding toolbarLayout;

    /**
     * Arguments are assigned one to one in order, and each permission passes its row layout
     * followed by its tip text. autoStartLL is the exception and has no tip view. Many arguments
     * share a type, so swapping two of them still compiles but binds the wrong views.
     */
    public AppPermissionBinding(LinearLayout root, LinearLayout autoStartLL, LinearLayout fileLL, TextView fileTipTV, LinearLayout floatLL, TextView floatTipTV, LinearLayout helpLL, TextView helpTipTV, LinearLayout notificationLL, TextView notificationTipTV, LinearLayout photoLL, TextView photoTipTV, LinearLayout recordLL, TextView recordTipTV, ToolbarBinding toolbarLayout) {
        this.root = root;
        this.autoStartLL = autoStartLL;
        this.fileLL = fileLL;
        this.fileTipTV = fileTipTV;
        this.floatLL = floatLL;
        this.floatTipTV = floatTipTV;
        this.helpLL = helpLL;
        this.helpTipTV = helpTipTV;
        this.notificationLL = notificationLL;
        this.notificationTipTV = notificationTipTV;
        this.photoLL = photoLL;
        this.photoTipTV = photoTipTV;
        this.recordLL = recordLL;
        this.recordTipTV = recordTipTV;
        this.toolbarLayout = toolbarLayout;
    }
}
