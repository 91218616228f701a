/*
 * Wraps a header string so that each line passed to invoke comes back with that header in front.
 */
package app.core;

/** Line transform of kind 0, the only one used: puts the header and a space before the line. */
public final class LinePrefixFn implements Action2<Object, Object> {
    public final String header;
    public final int kind;

    public LinePrefixFn(String header, int kind) {
        this.header = header;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        return header + " " + line;
    }
}
