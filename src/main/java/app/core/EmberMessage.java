package app.core;

public final class EmberMessage {
}
