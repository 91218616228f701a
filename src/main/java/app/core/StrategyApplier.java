package app.core;

/** Applies a message type's extension handling while its schema is built (none in the lite runtime). */
public interface StrategyApplier {
}
