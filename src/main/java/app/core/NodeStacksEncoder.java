package app.core;

public final class NodeStacksEncoder {
    public static final NodeStacksEncoder INSTANCE = new NodeStacksEncoder();
}
