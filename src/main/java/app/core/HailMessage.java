package app.core;

public final class HailMessage {
}
