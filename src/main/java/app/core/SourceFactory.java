/*
 * Both setters return this unchanged, so calls chain harmlessly. Each create method throws
 * UnsupportedOperationException unless overridden, so callers need a factory of the matching kind.
 */
package app.core;

/**
 * Makes the sources a player reads: a data source for an input, or a media source for an item.
 * Each implementation makes one kind; the policy setters keep the factory as it is.
 */
public interface SourceFactory {
    default SourceFactory setLoadErrorHandlingPolicy() {
        return this;
    }

    default SourceFactory setDrmSessionManagerProvider() {
        return this;
    }

    default Object createMediaSource(MediaEntry mediaItem) {
        throw new UnsupportedOperationException("This factory makes no media sources");
    }

    default DataSource createSource(SourceInput input) {
        throw new UnsupportedOperationException("This factory makes no data sources");
    }
}
