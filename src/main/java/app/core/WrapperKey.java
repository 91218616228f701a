/*
 * A key that wraps one FloatRect. Two WrapperKeys are equal when their rects are equal under
 * Intrinsics.areEqual, and objects of any other class never compare equal. The hash is the rect's
 * own hashCode.
 */
package app.core;

public final class WrapperKey extends KeyBase {
    public final FloatRect key;

    public WrapperKey(FloatRect floatRect) {
        this.key = floatRect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WrapperKey)) {
            return false;
        }
        FloatRect floatRect = ((WrapperKey) obj).key;
        return Intrinsics.areEqual(this.key, floatRect);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
