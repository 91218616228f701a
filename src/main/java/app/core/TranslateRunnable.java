/*
 * Deferred task that asks the owning MenuTranslator for a horizontal translation for the menu
 * view, using the captured offset and animate flag. When run, it applies that translation to the
 * view.
 */
package app.core;

import androidx.appcompat.widget.ActionMenuView;

public final class TranslateRunnable implements Runnable {
    public final MenuTranslator owner;
    public final ActionMenuView view;
    public final int offset;
    public final boolean animate;

    public TranslateRunnable(MenuTranslator owner, ActionMenuView view, int offset, boolean animate) {
        this.owner = owner;
        this.view = view;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public final void run() {
        float translationX = owner.computeTranslationX(view, offset, animate);
        view.setTranslationX(translationX);
    }
}
