package app.core;

public final class GorgeMessage {
}
