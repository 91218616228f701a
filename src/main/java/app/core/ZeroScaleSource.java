/*
 * A ScaleSourceBase whose scale is always zero, whatever configuration it receives.
 */
package app.core;

public final class ZeroScaleSource extends ScaleSourceBase {

    @Override
    public final float getScale() {
        return 0.0f;
    }

    public ZeroScaleSource(ScaleConfig config) {
        super(config);
    }
}
