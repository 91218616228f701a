/*
 * Runnable posted with a delay when a menu item is hovered; it reads the shared TransitionHost
 * from owner.value, so owner must hold one by the time it runs.
 */
package app.core;

import android.view.MenuItem;

/**
 * Delayed hover task of a cascading menu: closes the menus opened after the hovered one, then
 * opens the hovered item's submenu if it has one and is enabled.
 */
public final class TransitionTask implements Runnable {
    public final TaggedWrapper owner;
    public final TransitionStep next;
    public final MenuItem item;
    public final Menu2 menu;
    public final int kind;

    public TransitionTask(TaggedWrapper owner, TransitionStep next, MenuItem item, Menu2 menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        TransitionHost host = (TransitionHost) owner.value;
        // next is null when nothing is open past the hovered menu, and then no close happens.
        // closingImmediately is true only while next.menu.close runs, so code that reads the host
        // meanwhile can tell this hover-driven close from others.
        if (next != null) {
            host.closingImmediately = true;
            next.menu.close(false);
            host.closingImmediately = false;
        }
        // Disabled items and items without a submenu get nothing beyond the close above.
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, null, 4);
        }
    }
}
