package app.core;

import android.net.Uri;

import com.tencent.mm.opensdk.utils.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class CryptoUtils {
    /**
     * The flags argument is ignored; the answer depends only on the global FIPS-only setting.
     */
    public static final boolean isNotFipsMode(int flags) {
        return !FipsStatus.fipsOnly.get();
    }

    /**
     * True when FIPS is not required; when it is, true only if Conscrypt reports a BoringSSL FIPS
     * build.
     */
    public static final boolean isBoringSslFips(int flags) {
        if (FipsStatus.fipsOnly.get()) {
            Boolean fipsBuild;
            try {
                // Reflection avoids a hard dependency on Conscrypt; any failure here, including a
                // missing class, counts as not FIPS.
                fipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", null)
                        .invoke(null, null);
            } catch (Exception e) {
                FipsStatus.logger.info("Conscrypt is not available or does not support checking for FIPS build.");
                fipsBuild = Boolean.FALSE;
            }
            if (!fipsBuild) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example: value 3, offset 1, factor 31 gives (3+1)*31 = 124; overflow wraps silently.
     */
    public static int hashCombine(int value, int offset, int factor) {
        return (Integer.hashCode(value) + offset) * factor;
    }

    public static int hashWithString(int offset, int factor, String str) {
        // Throws NullPointerException on a null string.
        return (str.hashCode() + offset) * factor;
    }

    public static BuildResult buildWith(int value, ServiceRegistry2 registry) {
        registry.addSpec(new FieldSpec(value));
        return registry.build();
    }

    public static IntKey wrapMap(HashMap hashMap, int value) {
        // The copied map is discarded; only the key is returned.
        Collections.unmodifiableMap(new HashMap<>(hashMap));
        return new IntKey(value);
    }

    public static FieldSpec wrapMapToSpec(HashMap hashMap, int value) {
        Collections.unmodifiableMap(new HashMap<>(hashMap));
        return new FieldSpec(value);
    }

    public static com.tencent.beacon.pack.a_2.a_3 buildInfo(com.tencent.beacon.pack.a_2 pack) {
        com.tencent.beacon.pack.a_2.a_3 info = new com.tencent.beacon.pack.a_2.a_3();
        pack.a(info);
        return info;
    }

    public static String prefixUri(Uri uri, String prefix) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static HashMap mapOfKey(Class type, IntKey key) {
        HashMap map = new HashMap<>();
        map.put(type, key);
        return map;
    }

    public static HashMap mapOfSpec(Class type, FieldSpec spec) {
        HashMap map = new HashMap<>();
        map.put(type, spec);
        return map;
    }

    /**
     * Copies first, so later changes to the source map do not show through the returned view.
     */
    public static Map immutableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap<>(hashMap));
    }

    public static void appendFormatted(long value, String suffix, StringBuilder builder) {
        builder.append((Object) ValueFormat.format(value));
        builder.append(suffix);
    }

    /**
     * Throws for any non-null argument; only null passes.
     */
    public static void failIfPresent(CastTarget target) {
        if (target != null) {
            throw new ClassCastException();
        }
    }

    public static void logError(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        Log.e(tag, builder.toString());
    }

    public static void failIfNotNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void copyMap(HashMap hashMap) {
        Collections.unmodifiableMap(new HashMap<>(hashMap));
    }

    public static int sumWithSize(int value, int first, int second) {
        return SizeCalc.sizeOf(value) + first + second;
    }
}
