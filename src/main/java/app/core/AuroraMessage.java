package app.core;

public final class AuroraMessage {
}
