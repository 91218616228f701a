/*
 * Holds two helpers: one formats a quantized float and one detects whether android.Manifest can be
 * loaded. The result of the detection is cached in a static field.
 */
package app.core;

import java.util.Arrays;
import java.util.Locale;

public abstract class PlatformFloatUtil {
    public static Boolean androidManifestPresent;

    /**
     * 将浮点数格式化为字符串；放大 100 倍取整后能被 100 整除时只返回整数部分
     */
    public static String formatTrimmed(float f) {
        ScaleConfig.INSTANCE.getClass();
        // The value is quantized first, then scaled by 100 and rounded. For example, a quantized
        // 2.0 gives 200, which divides by 100, so "2" is returned.
        float fQuantizeStep = AudioClipper.quantizeStep(f);
        int scaled = FloatMath.roundToInt(100 * fQuantizeStep);
        if (scaled % 100 == 0) {
            return String.valueOf(scaled / 100);
        }
        if (scaled % 10 == 0) {
            return String.format(Locale.US, "", Arrays.copyOf(new Object[]{Float.valueOf(fQuantizeStep)}, 1));
        }
        return String.format(Locale.US, "", Arrays.copyOf(new Object[]{Float.valueOf(fQuantizeStep)}, 1));
    }

    /**
     * 判断当前环境是否存在 Android SDK
     */
    public static boolean hasAndroidManifest() {
        // Only the first call, or any call made while the cache is still null, looks up the class;
        // later calls return the cached answer.
        if (androidManifestPresent == null) {
            try {
                Class.forName("android.Manifest");
                androidManifestPresent = Boolean.TRUE;
            } catch (Exception unused) {
                androidManifestPresent = Boolean.FALSE;
            }
        }
        return androidManifestPresent;
    }

}
