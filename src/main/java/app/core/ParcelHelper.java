/*
 * Callers need no null check of their own; the receiving side reads back a binder, not the
 * interface.
 */
package app.core;

import android.os.IInterface;
import android.os.Parcel;

/** Parcel writes for binder calls. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Writes the interface's binder, or null for a null interface. */
    public static void writeStrongInterface(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
