/*
 * One class serves two unrelated callback roles, and the kind fixed at construction picks the
 * behavior inside each. Which role runs depends only on the interface method the caller invokes.
 * Kind 0 as an insets listener adjusts only the bottom padding.
 */
package app.core;


import kotlin.Unit;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Player;

/**
 * Small callbacks chosen by kind.
 * <ul>
 * <li>As a window-insets listener (kind 4, the main screen's root): pads the view by the system bars' insets so
 * content stays clear of the status and navigation bars; the insets are passed on unchanged.</li>
 * <li>As a player command run for a media controller (given the session's {@link Player}): kind 22 pauses, kind 25
 * seeks back, kind 27 seeks to the previous item.</li>
 * </ul>
 */
public final class InsetsListener2 implements OnApplyWindowInsetsListener, Action2<Object, Object> {
    public final int kind;

    /**
     * Read only by kind 0; the single-argument constructor leaves it at 0.
     */
    public int basePadding;

    public InsetsListener2(int kind) {
        this.kind = kind;
    }

    /** Kind 0: keeps the bottom padding at basePadding plus the system bars' bottom inset. */
    public InsetsListener2(int basePadding, int kind) {
        this.kind = kind;
        this.basePadding = basePadding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (kind == 0) {
            // Left, top and right keep the view's current padding, so only the bottom tracks the
            // bars. With basePadding 16 and a bottom bar inset of 48, the bottom padding becomes
            // 64.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), basePadding + bars.bottom);
            return insets;
        }
        // Any kind other than 0 replaces all four paddings with the bars' insets, discarding
        // padding set in the layout.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public Object invoke(Object target) {
        // The target must be a Player or the cast throws ClassCastException; kinds other than 22,
        // 25 and 27 leave the player untouched.
        Player player = (Player) target;
        switch (kind) {
            case 22:
                player.pause();
                break;
            case 25:
                player.seekBack();
                break;
            case 27:
                player.seekToPrevious();
                break;
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
