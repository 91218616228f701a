/*
 * Groups the image loader's pluggable parts into five ordered lists.
 */
package app.core;

import java.util.List;

/** The image loader's components: interceptors, data mappers, cache keyers, fetcher factories and decoder factories, in order of use. */
public final class ComponentRegistry {
    public final List interceptors;
    public final List mappers;
    public final List keyers;
    public final List fetcherFactories;
    public final List decoderFactories;

    /**
     * The lists are stored exactly as given, with no copying or wrapping, so changes the caller
     * makes later are visible through the registry.
     */
    public ComponentRegistry(List interceptors, List mappers, List keyers, List fetcherFactories, List decoderFactories) {
        this.interceptors = interceptors;
        this.mappers = mappers;
        this.keyers = keyers;
        this.fetcherFactories = fetcherFactories;
        this.decoderFactories = decoderFactories;
    }
}
