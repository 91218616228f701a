package app.core;

public final class HollowMessage {
}
