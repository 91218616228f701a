package app.core;

/** Identifies one API client of a service connection. */
public final class ClientKey {
}
