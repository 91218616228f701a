/*
 * Builds MediaStreamSource objects for media entries. The load policy, the DRM provider, the
 * loader helper and a buffer size of 1048576 are fixed once in the constructor and shared by every
 * source created. The DRM session manager is cached under the provider's lock and rebuilt only
 * when an entry's DRM settings differ from the last ones seen. Both setters always throw, so these
 * parts cannot be replaced after construction.
 */
package app.core;

public final class StreamSourceFactory implements SourceFactory {
    public final DataSourceProvider loader;
    public final CallbackDispatcher2 loadErrorPolicy;
    public final ReferenceCleaner drmProviderFactory;
    public final WaveformLoader2 mediaSourceFactory;
    public final int maxBufferSize;

    public StreamSourceFactory(DataSourceProvider dataSourceProvider, TrackProvider trackProvider) {
        CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(13, trackProvider);
        ReferenceCleaner defaultDrmSessionManagerProvider = new ReferenceCleaner(25);
        WaveformLoader2 waveformLoader2 = new WaveformLoader2(17);
        this.loader = dataSourceProvider;
        this.loadErrorPolicy = callbackDispatcher2;
        this.drmProviderFactory = defaultDrmSessionManagerProvider;
        this.mediaSourceFactory = waveformLoader2;
        this.maxBufferSize = 1048576;
    }

    @Override
    public final SourceFactory setLoadErrorHandlingPolicy() {
        // Passing null to checkNotNull fails here. Even if it returned, the throw null that
        // follows throws a NullPointerException, so the method never returns normally.
        Check.checkNotNull(null, "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
        throw null;
    }

    @Override
    public final SourceFactory setDrmSessionManagerProvider() {
        Check.checkNotNull(null, "MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and pass an instance in order to retain the old behavior.");
        throw null;
    }

    @Override
    public final MediaStreamSource createMediaSource(MediaEntry mediaItem) {
        // Fails at once with a NullPointerException if the entry has no playback settings.
        mediaItem.playback.getClass();
        DataSourceProvider dataSourceProvider = this.loader;
        CallbackDispatcher2 callbackDispatcher2 = this.loadErrorPolicy;
        ReferenceCleaner defaultDrmSessionManagerProvider = this.drmProviderFactory;
        defaultDrmSessionManagerProvider.getClass();
        mediaItem.playback.getClass();
        DrmSettings drmConfiguration = mediaItem.playback.drmConfig;
        DrmSessionHandler defaultDrmSessionManager;
        // An entry without DRM settings uses DrmSessionHandler.NONE and skips the cache.
        if (drmConfiguration == null) {
            defaultDrmSessionManager = DrmSessionHandler.NONE;
        } else {
            synchronized (defaultDrmSessionManagerProvider.lock) {
                // Entries that use the same DRM settings one after another share one manager. A
                // different configuration replaces the cached one, so alternating between two
                // configurations rebuilds the manager each time.
                if (!drmConfiguration.equals((DrmSettings) defaultDrmSessionManagerProvider.lastConfig)) {
                    defaultDrmSessionManagerProvider.lastConfig = drmConfiguration;
                    defaultDrmSessionManagerProvider.cached = ReferenceCleaner.create(drmConfiguration);
                }
                // The cached object must be a Dispatcher2, and it must not be null, which getClass
                // checks.
                defaultDrmSessionManager = (Dispatcher2) defaultDrmSessionManagerProvider.cached;
                defaultDrmSessionManager.getClass();
            }
        }
        return new MediaStreamSource(mediaItem, dataSourceProvider, callbackDispatcher2, defaultDrmSessionManager, this.mediaSourceFactory, this.maxBufferSize);
    }
}
