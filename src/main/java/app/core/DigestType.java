/*
 * Each constant checks that its code fits 0..255 and registers itself in DigestIndex.BY_CODE under
 * that code as a byte.
 */
package app.core;

public enum DigestType {
    RESERVED(0),
    SHA1(1);

    private DigestType(int i) {
        if (i < 0 || i > 255) {
            throw new IllegalArgumentException();
        }
        DigestIndex.BY_CODE.put(Byte.valueOf((byte) i), this);
    }
}
