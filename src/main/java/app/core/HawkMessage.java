package app.core;

public final class HawkMessage {
}
