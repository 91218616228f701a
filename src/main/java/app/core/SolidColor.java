/*
 * Painter for one packed color value. applyTo writes that color onto a handle, folds the opacity
 * factor into the color's own alpha and drops any shader.
 */
package app.core;

import android.graphics.Shader;

public final class SolidColor extends Painter {
    public final long value;

    public SolidColor(long v) {
        this.value = v;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColor)) {
            return false;
        }
        long other = ((SolidColor) obj).value;
        if (!Color2.colorEquals(this.value, other)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Color2.Unset;
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        long j = this.value;
        StringBuilder sb = new StringBuilder("SolidColor(value=");
        sb.append((Object) Color2.colorToString(j));
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void applyTo(float f, long j, DownloadHandle downloadHandle) {
        // Handle alpha is forced to 1 and the opacity lives in the color instead. With f = 0.5 and
        // color alpha 0.8, the color is rewritten with alpha 0.4. At f = 1 the color passes
        // through untouched.
        downloadHandle.setAlpha(1.0f);
        long color = this.value;
        if (f != 1.0f) {
            color = Color2.copyWithAlpha(color, Color2.alphaOf(color) * f);
        }
        downloadHandle.setColor(color);
        if (((Shader) downloadHandle.shader) != null) {
            downloadHandle.setShader(null);
        }
    }
}
