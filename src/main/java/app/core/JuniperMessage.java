package app.core;

public final class JuniperMessage {
}
