/*
 * A plain holder of public mutable fields: view, title and windowCallback stay null and
 * menuPrepared stays false until a caller sets them.
 */
package app.core;

import android.view.View;
import android.view.Window;

/** Action bar state of a toolbar: its view, title, the window callback and whether the options menu is prepared. */
public final class MenuState {
    public View view;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;
}
