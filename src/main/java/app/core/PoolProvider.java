/*
 * Wraps a PoolFactory in a delegate chosen at construction. Once InitState.READY is set, the
 * delegate is a SynchronizedPool with argument 1. When the java.vendor property marks the Android
 * runtime, it is a SynchronizedPool with argument 0. Otherwise it is a RefHolder. SMALL_POOL and
 * LARGE_POOL are shared instances.
 */
package app.core;

public final class PoolProvider {

    public static final PoolProvider SMALL_POOL = new PoolProvider(new MediaPcmDecoder(19));

    public static final PoolProvider LARGE_POOL = new PoolProvider(new ObjectPool2(19));

    public final PoolDelegate delegate;

    static {
        new PoolProvider(new Mp3Transcoder(19));
        new PoolProvider(new AudioEngine(19));
        new PoolProvider(new WaveformLoader2(19));
        new PoolProvider(new MmkvStore(19));
        new PoolProvider(new FfmpegBridge(19));
    }

    public PoolProvider(PoolFactory factory) {

        if (InitState.READY.get()) {
            this.delegate = new SynchronizedPool(factory, 1);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.delegate = new SynchronizedPool(factory, 0);
        } else {
            this.delegate = new RefHolder(factory);
        }
    }
}
