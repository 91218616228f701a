package app.core;

/** Settings of a client made with the defaults. */
public final class ClientConfig {
}
