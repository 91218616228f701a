/*
 * Stores the lazily built primitive holder together with the keyset handle; both are fixed at
 * construction.
 */
package app.core;

/** A crypto session made from a lazily built primitive holder and the keyset it uses. */
public final class SessionHolder {
    public final LazyHolder holder;
    public final Object keysetHandle;

    public SessionHolder(LazyHolder holder, Object keysetHandle) {
        this.holder = holder;
        this.keysetHandle = keysetHandle;
    }
}
