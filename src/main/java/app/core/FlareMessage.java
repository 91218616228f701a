package app.core;

public final class FlareMessage {
}
