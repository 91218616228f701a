/*
 * Sources are told apart only by the int kind given at construction; STANDARD is the shared kind-0
 * instance.
 */
package app.core;

/** A message info source by kind: STANDARD (0) for generated messages, 1 the empty fallback. */
public final class ProtoFactory implements ProtoInfo {
    public static final ProtoFactory STANDARD = new ProtoFactory(0);
    public final int kind;

    public ProtoFactory(int kind) {
        this.kind = kind;
    }
}
