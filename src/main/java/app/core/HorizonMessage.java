package app.core;

public final class HorizonMessage {
}
