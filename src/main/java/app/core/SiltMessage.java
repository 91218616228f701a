package app.core;

public final class SiltMessage {
}
