package app.core;

/** The export list's per-item action hook (kind 10) for its screen; the list adapter keeps it as onAction. */
public final class AudioSourceAction {
    public final int kind;
    public final Object owner;

    public AudioSourceAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
