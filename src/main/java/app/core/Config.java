package app.core;

/** Settings object wrapped by ConfigHolder4 (SharedSettings); it has no fields of its own. */
public final class Config {
}
