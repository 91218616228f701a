package app.core;

public final class FjordMessage {
}
