package app.core;

/**
 * Action2 for changes to a tab.
 */
public interface ChangeListener {
    void onChanged(TabInfo tabInfo);
}
