/*
 * Immutable menu entry; titleRes and iconRes are resource ids, not text or drawables.
 */
package app.core;

/** One icon-and-title entry of a menu grid: the id its host dispatches on, its title and its icon. */
public final class LoginOption {
    public final int id;
    public final int titleRes;
    public final int iconRes;

    public LoginOption(int id, int titleRes, int iconRes) {
        this.id = id;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
