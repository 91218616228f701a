package app.core;

public final class GreetingsEncoder {
    public static final GreetingsEncoder INSTANCE = new GreetingsEncoder();
}
