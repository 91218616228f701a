package app.core;

public final class HemlockMessage {
}
