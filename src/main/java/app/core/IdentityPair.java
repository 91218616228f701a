/*
 * Hash key pairing an object with an int tag by identity: two pairs are equal only when they hold
 * the very same object (==, not equals) and the same tag.
 */
package app.core;

public final class IdentityPair {
    public final Object ref;
    public final int tag;

    public IdentityPair(int i, Object obj) {
        this.ref = obj;
        this.tag = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityPair)) {
            return false;
        }
        IdentityPair identityPair = (IdentityPair) obj;
        return this.ref == identityPair.ref && this.tag == identityPair.tag;
    }

    @Override
    public final int hashCode() {
        // identityHashCode matches the == test in equals; an overflowing multiply only wraps the
        // hash.
        return (System.identityHashCode(this.ref) * 65535) + this.tag;
    }
}
