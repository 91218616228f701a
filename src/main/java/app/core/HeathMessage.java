package app.core;

public final class HeathMessage {
}
