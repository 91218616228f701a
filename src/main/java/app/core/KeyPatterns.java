package app.core;

/** Companion of the voice row results, read before their key checks. */
public final class KeyPatterns {
}
