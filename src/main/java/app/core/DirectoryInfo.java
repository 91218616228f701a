/*
 * An immutable triple of untyped values set once in the constructor; the fields are typed Object,
 * so readers must know what was stored in each.
 */
package app.core;

/**
 * The three values of a directory lookup; AudioDirectories keeps an empty one (all null) and the
 * active one.
 */
public final class DirectoryInfo {
    public final Object first;
    public final Object second;
    public final Object third;

    public DirectoryInfo(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
