package app.core;

public final class KestrelMessage {
}
