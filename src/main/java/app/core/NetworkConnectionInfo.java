/*
 * Value object that pairs a network type with a mobile subtype. Equality and hashing both cover
 * the two fields and accept null as a value.
 */
package app.core;

public final class NetworkConnectionInfo extends NetworkInfoBase {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType2, MobileSubtype mobileSubtype2) {
        this.networkType = networkType2;
        this.mobileSubtype = mobileSubtype2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two instances are equal when both fields are equal, with null matching only null.
        if (obj instanceof NetworkInfoBase) {
            NetworkType networkType = this.networkType;
            if (networkType != null ? networkType.equals(((NetworkConnectionInfo) ((NetworkInfoBase) obj)).networkType) : ((NetworkConnectionInfo) ((NetworkInfoBase) obj)).networkType == null) {
                MobileSubtype mobileSubtype = this.mobileSubtype;
                if (mobileSubtype != null ? mobileSubtype.equals(((NetworkConnectionInfo) ((NetworkInfoBase) obj)).mobileSubtype) : ((NetworkConnectionInfo) ((NetworkInfoBase) obj)).mobileSubtype == null) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        int hashCode = networkType == null ? 0 : networkType.hashCode();
        MobileSubtype mobileSubtype = this.mobileSubtype;
        // Multiply-xor mix with 1000003. With both fields null the result is (0 ^ 1000003) *
        // 1000003 ^ 0, which is 1000006000009 wrapped to an int, -721379959.
        return ((hashCode ^ 1000003) * 1000003) ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
