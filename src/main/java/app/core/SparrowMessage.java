package app.core;

public final class SparrowMessage {
}
