/*
 * Carries connection telemetry settings across a Parcel. writeToParcel writes each field under a
 * numeric field id inside one object header, and CREATOR rebuilds the object on the reading side.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Connection telemetry settings sent by the services side: the root flags, whether method invocation
 * and timing telemetry are on, the method keys included / excluded and the most invocations logged.
 */
public final class ConfigParams extends AbstractParcelable {
    /**
     * Reading is delegated to a shared creator selected by type number 18.
     */
    public static final Parcelable.Creator<ConfigParams> CREATOR = new MultiTypeParcelCreator(18);
    /**
     * The default instance has no flags, both switches off, no id lists and a limit of zero.
     */
    private static final ConfigParams DEFAULT = new ConfigParams(null, false, false, null, 0, null);

    public final FeatureFlags flags;
    public final boolean enabled;
    public final boolean active;
    public final int[] includedIds;
    public final int maxCount;
    public final int[] excludedIds;

    public ConfigParams(FeatureFlags flags, boolean enabled, boolean active, int[] includedIds, int maxCount, int[] excludedIds) {
        this.flags = flags;
        this.enabled = enabled;
        this.active = active;
        this.includedIds = includedIds;
        this.maxCount = maxCount;
        this.excludedIds = excludedIds;
    }

    public static ConfigParams getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        // Everything written until finishObjectHeader belongs to this object, and the start
        // position returned here must be passed back to close it.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // Field 1 is the nested flags object, written with the caller's parcel flags.
        ParcelWriter.writeParcelable(dest, 1, flags, parcelFlags);
        // Booleans are written as ints, 1 for true and 0 for false, each after a header carrying
        // its field id.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(active ? 1 : 0);
        // Fields 4 and 6 are the id arrays; a null array writes nothing at all, not even a header.
        writeIntArray(dest, 4, includedIds);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(maxCount);
        writeIntArray(dest, 6, excludedIds);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    /**
     * Writes an int array as its own nested object under the given field id.
     */
    private static void writeIntArray(Parcel dest, int id, int[] values) {
        if (values == null) {
            return;
        }
        int start = ParcelWriter.beginObjectHeader(dest, id);
        dest.writeIntArray(values);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
