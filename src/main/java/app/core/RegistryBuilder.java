/*
 * The constructor copies each list of the given registry into a new ArrayList, so adding here
 * leaves the source registry's lists unchanged.
 */
package app.core;

import java.util.ArrayList;

import kotlin.Pair;

/** Builds an image loader's component registry from an existing one: mappers and fetchers are kept with their input type. */
public final class RegistryBuilder {
    public final ArrayList<Object> interceptors;
    public final ArrayList<Object> mappers;
    public final ArrayList<Object> keyers;
    public final ArrayList<Object> fetcherFactories;
    public final ArrayList<Object> decoderFactories;

    public RegistryBuilder(ComponentRegistry registry) {
        this.interceptors = new ArrayList<>(registry.interceptors);
        this.mappers = new ArrayList<>(registry.mappers);
        this.keyers = new ArrayList<>(registry.keyers);
        this.fetcherFactories = new ArrayList<>(registry.fetcherFactories);
        this.decoderFactories = new ArrayList<>(registry.decoderFactories);
    }

    public RegistryBuilder addMapper(Object mapper, Class<?> type) {
        // A mapper goes in as a Pair of itself and its input type, appended after whatever the
        // source registry held.
        mappers.add(new Pair<>(mapper, type));
        return this;
    }

    /**
     * Like addMapper, this stores a Pair of the factory and its type and returns this, so the
     * calls can be chained.
     */
    public RegistryBuilder addFetcher(Object factory, Class<?> type) {
        fetcherFactories.add(new Pair<>(factory, type));
        return this;
    }
}
