/*
 * A value object holding fixed logging settings. Every field is set by a constant initialiser, so
 * any two instances are equal and share a hash code.
 */
package app.core;

public final class MLKitLoggingOptions {
    public final String libraryName = "common";
    public final boolean enableFirelog = true;
    public final int firelogEventType = 1;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MLKitLoggingOptions) {
            MLKitLoggingOptions mLKitLoggingOptions = (MLKitLoggingOptions) obj;
            // All three fields must match, with libraryName compared by content.
            if (this.libraryName.equals(mLKitLoggingOptions.libraryName) && this.enableFirelog == mLKitLoggingOptions.enableFirelog && this.firelogEventType == mLKitLoggingOptions.firelogEventType) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the fields using the multiplier 1000003. The boolean contributes 1231 for true and
        // 1237 for false, the same values Boolean.hashCode uses, so equal objects hash equally.
        return (this.firelogEventType ^ ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003));
    }

    public final String toString() {
        String str = this.libraryName;
        boolean z = this.enableFirelog;
        int i = this.firelogEventType;
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(str);
        sb.append(", enableFirelog=");
        sb.append(z);
        sb.append(", firelogEventType=");
        return ErrorLog.appendWithSuffix(sb, i, "}");
    }
}
