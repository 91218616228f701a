package app.core;

public final class GullMessage {
}
