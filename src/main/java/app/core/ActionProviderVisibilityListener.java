/*
 * Bridges an ActionProvider visibility change to a menu. When a DelegateHolder has been set in
 * callback, any change marks that holder's menu visible and asks it to update.
 */
package app.core;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    /**
     * Stays null until it is assigned. While it is null, visibility changes are ignored.
     */
    public DelegateHolder callback;
    public final MenuOwner owner;
    public final ActionProvider provider;

    public ActionProviderVisibilityListener(MenuOwner owner, ActionProvider provider) {
        this.owner = owner;
        this.provider = provider;
    }

    @Override // android.view.ActionProvider.VisibilityListener
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        DelegateHolder holder = this.callback;
        if (holder != null) {
            Menu2 menu = ((MenuTarget) holder.target).menu;
            menu.visible = true;
            menu.update(true);
        }
    }
}
