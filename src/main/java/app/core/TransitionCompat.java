package app.core;

/** The transition support fragment changes run their enter/exit transitions with (the platform one). */
public final class TransitionCompat {
}
