package app.core;

public final class NimbusMessage {
}
