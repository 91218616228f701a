/*
 * A screen event carrying a tip string; it is compared and hashed by that tip alone.
 */
package app.core;

public final class ShowSaveSkipped extends ScreenEvent {
    public final String tip;

    public ShowSaveSkipped(String tip) {
        this.tip = tip;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShowSaveSkipped)) {
            return false;
        }
        ShowSaveSkipped that = (ShowSaveSkipped) object;
        // Intrinsics.areEqual compares without failing on null, so two events that both have a
        // null tip are equal.
        if (!Intrinsics.areEqual(tip, that.tip)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return tip.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as ShowSaveSkipped(tip=...) with the tip text inside the parentheses.
        return PathUtils.buildString(new StringBuilder("ShowSaveSkipped(tip="), tip, ")");
    }
}
