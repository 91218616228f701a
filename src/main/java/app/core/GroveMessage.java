package app.core;

public final class GroveMessage {
}
