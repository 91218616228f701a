package app.core;

/** A component without dependencies. */
public final class EmptyComponent {
}
