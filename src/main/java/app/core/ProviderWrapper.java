/*
 * Adapts a scope and a factory to javax.inject.Provider. Each get() passes a new ProviderFactory
 * built from both to the scope's resolver.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderWrapper implements Provider {
    public final ComponentRegistry2 factory;
    public final Component scope;

    public ProviderWrapper(ComponentRegistry2 componentRegistry2, Component component) {
        this.factory = componentRegistry2;
        this.scope = component;
    }

    @Override
    public final Object get() {
        return this.scope.resolver.resolve(new ProviderFactory(this.scope, this.factory));
    }
}
