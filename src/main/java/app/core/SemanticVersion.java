/*
 * Immutable three-part version that orders by major, then minor, then patch. It prints as
 * major.minor.patch and travels through a Parcel as three ints.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SemanticVersion implements Comparable, Parcelable {
    public final int major;
    public final int minor;
    public final int patch;

    public static final Parcelable.Creator<SemanticVersion> CREATOR = new ParcelableFactory(15);
    /**
     * Base-36 text of 0, 1 and 2, so the keys are "0", "1" and "2".
     */
    public static final String FIELD_MAJOR = Integer.toString(0, 36);
    public static final String FIELD_MINOR = Integer.toString(1, 36);
    public static final String FIELD_PATCH = Integer.toString(2, 36);

    @Override
    public final int describeContents() {
        // 0 means no file descriptors are in the parcel data.
        return 0;
    }

    public SemanticVersion(int i, int i2, int i3) {
        this.major = i;
        this.minor = i2;
        this.patch = i3;
    }

    /**
     * Must read major, minor and patch in the same order writeToParcel writes them.
     */
    public SemanticVersion(Parcel parcel) {
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
    }

    @Override
    public final int compareTo(Object obj) {
        SemanticVersion other = (SemanticVersion) obj;
        int otherMajor = other.major;
        // The result is the first non-zero difference. For 1.2.3 against 1.3.0 the majors tie and
        // 2 - 3 gives -1.
        int result = this.major - otherMajor;
        if (result == 0) {
            int otherMinor = other.minor;
            result = this.minor - otherMinor;
            if (result == 0) {
                int otherPatch = other.patch;
                return this.patch - otherPatch;
            }
            return result;
        }
        return result;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, not instanceof. The fields are compared as in compareTo,
        // so equal versions compare as 0.
        if (obj == null || SemanticVersion.class != obj.getClass()) {
            return false;
        }
        SemanticVersion that = (SemanticVersion) obj;
        if (this.major != that.major || this.minor != that.minor || this.patch != that.patch) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For 1.2.3: (1 * 31 + 2) * 31 + 3 = 1026.
        int result = this.major;
        return (((result * 31) + this.minor) * 31) + this.patch;
    }

    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.major);
        dest.writeInt(this.minor);
        dest.writeInt(this.patch);
    }
}
