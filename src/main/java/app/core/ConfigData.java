package app.core;

/** Optional configuration part of a ProtoMessage (a nested message field, unset by default). */
public final class ConfigData {
}
