/*
 * Declares a one-method callback that receives a TabInfo.
 */
package app.core;

public interface ChangeListener {
    void onChanged(TabInfo tabInfo);
}
