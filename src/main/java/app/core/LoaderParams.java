/*
 * Immutable pair of settings set once in the constructor; config is stored as given, with no range
 * check.
 */
package app.core;

/**
 * Settings of the composition an asset loader works for: {@code config} is the HDR mode for HDR input, and
 * whether the HDR gain map of Ultra HDR images is kept.
 */
public final class LoaderParams {
    public final int config;
    public final boolean retainHdrFromUltraHdrImage;

    public LoaderParams(int config, boolean retainHdrFromUltraHdrImage) {
        this.config = config;
        this.retainHdrFromUltraHdrImage = retainHdrFromUltraHdrImage;
    }
}
