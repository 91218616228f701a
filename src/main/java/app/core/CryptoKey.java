/*
 * Abstract base with no state; each concrete key subclass answers both getters.
 */
package app.core;

/** A cryptographic key: its parameters and the id requirement (key id of the output prefix, or null). */
public abstract class CryptoKey {

    public abstract Object getParameters();

    public abstract Integer getIdRequirementOrNull();
}
