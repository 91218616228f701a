/*
 * Its single shared instance, INSTANCE, is created when the class loads; the class has no other
 * members.
 */
package app.core;

public final class SummitMessageEncoder {
    public static final SummitMessageEncoder INSTANCE = new SummitMessageEncoder();
}
