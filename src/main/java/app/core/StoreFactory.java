/*
 * Builds a KeyedViewModelFactory from the owner's resolved entry point: its ServiceRegistry2
 * supplies the entries map and producer, and the caller supplies the Factory.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider.Factory;
import java.util.Map;
import java.util.Objects;

public abstract class StoreFactory {
    public static KeyedViewModelFactory createStore(ComponentOwner owner, Factory provider) {
        FactoryEntryPoint owner1 = (FactoryEntryPoint) EntryPointAccessor.resolve(FactoryEntryPoint.class, owner);
        ServiceRegistry2 services = ((ComponentHolder) owner1).buildWhitelist();
        // provider is checked for null only after buildWhitelist has already run.
        Objects.requireNonNull(provider);
        ChannelFlowProducer producer = (ChannelFlowProducer) services.producer;
        Map map = (Map) services.entries;
        return new KeyedViewModelFactory(map, provider, producer);
    }
}
