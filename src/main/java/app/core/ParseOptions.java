/*
 * Each thread lazily gets its own 32-byte ByteBuffer for kind 0, and null for any other kind.
 */
package app.core;

import java.nio.ByteBuffer;

/** Per-thread scratch value of the box parser, by kind: 0 is the 32-byte box header buffer. */
public final class ParseOptions extends ThreadLocal<Object> {
    public final int kind;

    public ParseOptions(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return kind == 0 ? ByteBuffer.allocate(32) : null;
    }
}
