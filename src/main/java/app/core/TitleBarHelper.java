/*
 * A static pass-through: all five arguments go to BaseActivity.setupToolbar unchanged, so that
 * method defines the behaviour.
 */
package app.core;

/** Sets up a screen's title bar with a text title (see BaseActivity.setupToolbar). */
public final class TitleBarHelper {
    private TitleBarHelper() {
    }

    public static void setupTitleBar(BaseActivity activity, String title, ToolbarBinding binding, boolean showBack, int defaults) {
        BaseActivity.setupToolbar(activity, title, binding, showBack, defaults);
    }
}
