package app.core;

public final class KelpMessage {
}
