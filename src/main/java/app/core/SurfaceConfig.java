/*
 * Value object for an output surface with its width, height and a rotation limited to 0, 90, 180
 * or 270. The orientation is validated through Check.require before any field is stored. equals
 * and hashCode cover all four fields, so configs with the same surface, size and rotation are
 * interchangeable as keys.
 */
package app.core;

import android.view.Surface;

public final class SurfaceConfig {
    public final Surface surface;
    public final int width;
    public final int height;
    public final int orientationDegrees;

    public SurfaceConfig(Surface surface, int width, int height, int orientationDegrees) {
        boolean z;
        if (orientationDegrees == 0 || orientationDegrees == 90 || orientationDegrees == 180 || orientationDegrees == 270) {
            z = true;
        } else {
            z = false;
        }
        Check.require(z, "orientationDegrees must be 0, 90, 180, or 270");
        this.surface = surface;
        this.width = width;
        this.height = height;
        this.orientationDegrees = orientationDegrees;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SurfaceConfig)) {
            return false;
        }
        SurfaceConfig that = (SurfaceConfig) other;
        // The surface is compared and hashed without a null check, so both methods need a non-null
        // surface.
        if (this.width != that.width || this.height != that.height || this.orientationDegrees != that.orientationDegrees || !this.surface.equals(that.surface)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are combined in order with a multiplier of 31. For example, surface hash h
        // with width 2, height 3 and orientation 90 gives ((h*31+2)*31+3)*31+90.
        return ((((this.surface.hashCode() * 31) + this.width) * 31) + this.height) * 31 + this.orientationDegrees;
    }
}
