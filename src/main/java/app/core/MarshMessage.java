package app.core;

public final class MarshMessage {
}
