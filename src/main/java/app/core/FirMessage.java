package app.core;

public final class FirMessage {
}
