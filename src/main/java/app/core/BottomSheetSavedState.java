/*
 * Saves five bottom-sheet behavior values in a Parcel, on top of the superclass state. The
 * behavior constructor copies them when state is saved. writeToParcel writes them as ints in a
 * fixed order, and the Parcel constructor reads them back in that same order, so the two methods
 * must always change together.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends AbsSavedStateCompat {
    public final int peekHeight;
    public final int state;
    public final boolean hideable;
    public final boolean skipCollapsed;
    public final boolean fitToContents;
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new StateCreator(3);

    public BottomSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.peekHeight = source.readInt();
        this.state = source.readInt();
        // Booleans are stored as 1 or 0, and any stored value other than 1 reads back as false.
        this.hideable = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
        this.fitToContents = source.readInt() == 1;
    }

    public BottomSheetSavedState(AbsSavedState superState, BottomSheetBehavior behavior) {
        super(superState);
        this.peekHeight = behavior.ʻʾ;
        this.state = behavior.ᵔ;
        this.hideable = behavior.ᐧ;
        this.skipCollapsed = behavior.ﹶﹶ;
        this.fitToContents = behavior.ʻʼ;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.peekHeight);
        out.writeInt(this.state);
        out.writeInt(this.hideable ? 1 : 0);
        out.writeInt(this.skipCollapsed ? 1 : 0);
        out.writeInt(this.fitToContents ? 1 : 0);
    }
}
