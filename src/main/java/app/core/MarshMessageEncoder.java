package app.core;

public final class MarshMessageEncoder {
    public static final MarshMessageEncoder INSTANCE = new MarshMessageEncoder();
}
