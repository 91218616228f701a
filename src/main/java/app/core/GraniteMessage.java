package app.core;

public final class GraniteMessage {
}
