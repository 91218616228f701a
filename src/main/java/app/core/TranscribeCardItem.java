/*
 * Describes a card by resource ids and cannot change after construction. titleRes holds the same
 * value as titleResId under a second name, and enabled is always true because the only constructor
 * sets it that way.
 */
package app.core;

/** One card of the transcribe grid: its entry type, title, icon and description, and whether it can be opened. */
public final class TranscribeCardItem {
    public final int type;
    public final int titleResId;
    public final int titleRes;
    public final int iconResId;
    public final int descResId;
    public final boolean enabled;

    public TranscribeCardItem(int type, int titleResId, int iconResId, int descResId) {
        this.type = type;
        this.titleResId = titleResId;
        this.titleRes = titleResId;
        this.iconResId = iconResId;
        this.descResId = descResId;
        this.enabled = true;
    }
}
