/*
 * Immutable row data pairing two integers with a label.
 */
package app.core;

public final class PermissionEntry {

    public final int status;
    public final int count;

    public final String label;

    /**
     * drawableRes is stored as status and iconRes as count.
     */
    public PermissionEntry(int drawableRes, int iconRes, String label) {
        this.status = drawableRes;
        this.count = iconRes;
        this.label = label;
    }

    /**
     * The third and fourth arguments are ignored.
     */
    public PermissionEntry(int iconRes, int drawableRes1, int unusedFlag1, long unusedFlag2, String labelRes1) {
        this.label = labelRes1;
        this.count = iconRes;
        this.status = drawableRes1;
    }
}
