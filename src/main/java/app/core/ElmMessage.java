package app.core;

public final class ElmMessage {
}
