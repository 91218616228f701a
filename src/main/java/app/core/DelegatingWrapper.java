/*
 * Stores a toolbar action bar as its delegate and defines no methods of its own.
 */
package app.core;

public final class DelegatingWrapper implements Listener4 {
    public final ToolbarActionBar delegate;

    public DelegatingWrapper(ToolbarActionBar toolbarActionBar) {
        this.delegate = toolbarActionBar;
    }
}
