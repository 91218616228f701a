/*
 * Holds an Owner and a ScopeValue together in two final fields set once by the constructor.
 */
package app.core;

public final class PairHolder {
    public final Owner first;
    public final ScopeValue second;

    public PairHolder(Owner owner, ScopeValue scopeValue) {
        this.first = owner;
        this.second = scopeValue;
    }
}
