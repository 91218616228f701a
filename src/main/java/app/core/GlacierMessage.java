package app.core;

public final class GlacierMessage {
}
