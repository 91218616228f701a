/*
 * Menu click listener with two modes picked by kind: kind 0 calls a reflected Method on a
 * receiver, and kind 1 converts the MenuItem and forwards it to another listener. With the
 * no-argument constructor, delegate and receiver must be assigned before a click.
 */
package app.core;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {

    /**
     * Parameter types for a handler that takes one MenuItem.
     */
    public static final Class[] PARAM_TYPES = new Class[] {MenuItem.class};

    public final int kind;
    public Object delegate;
    public Object receiver;

    public MenuItemClickHandler() {
        this.kind = 0;
    }

    public MenuItemClickHandler(MenuItemConverter converter, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.kind = 1;
        this.delegate = converter;
        this.receiver = onMenuItemClickListener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                Method methodInvoke = (Method) this.delegate;
                Object objInvoke;
                try {
                    // A boolean-returning method decides whether the click is consumed; any other
                    // return type is called and the click counts as handled.
                    if (methodInvoke.getReturnType() == Boolean.TYPE) {
                        objInvoke = methodInvoke.invoke(this.receiver, menuItem);
                        return ((Boolean) objInvoke).booleanValue();
                    }
                    methodInvoke.invoke(this.receiver, menuItem);
                    return true;
                } catch (Exception e) {
                    // Reflection failures, including exceptions thrown by the handler itself, are
                    // rethrown unchecked.
                    throw new RuntimeException(e);
                }
            default:
                // The converter wraps the item before the wrapped listener sees it, and that
                // listener's result is returned.
                return ((MenuItem.OnMenuItemClickListener) this.receiver).onMenuItemClick(((MenuItemConverter) this.delegate).convert(menuItem));
        }
    }

}
