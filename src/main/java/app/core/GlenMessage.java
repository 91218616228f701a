package app.core;

public final class GlenMessage {
}
