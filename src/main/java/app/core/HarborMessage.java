package app.core;

public final class HarborMessage {
}
