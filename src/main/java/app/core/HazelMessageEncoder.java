package app.core;

public final class HazelMessageEncoder {
    public static final HazelMessageEncoder INSTANCE = new HazelMessageEncoder();
}
