package app.core;

public final class HeronMessage {
}
