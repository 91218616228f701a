/*
 * Key whose equality ignores its contents: every EqualityKey equals every other and all share one
 * hash code, so a hash map holds at most one of them.
 */
package app.core;

public final class EqualityKey {
    public final int code;
    public final ResourceHandle handle;

    public EqualityKey(int i, int i2) {
        this.code = i2;
        int i3 = HandleConfig.DEFAULT;
        this.handle = new ResourceHandle(i, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EqualityKey;
    }

    @Override
    public final int hashCode() {
        return EqualityKey.class.hashCode();
    }
}
