package app.core;

public final class FlintMessage {
}
