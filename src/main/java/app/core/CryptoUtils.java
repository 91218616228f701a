/*
 * Static helpers that keep no state of their own: FIPS checks that read the shared
 * FipsStatus.fipsOnly switch, hash mixing of the form (hash + x) * factor, one-entry maps keyed by
 * Class, Tagged wrappers and read-only map copies, plus string building and error logging. Many
 * methods are aliases that delegate to one worker, such as concat5 to builderOf, accumulateHash to
 * hashWithString, mixIntHash to hashCombine, and register, resolve and build to makeUnmodifiable.
 */
package app.core;

import android.net.Uri;

import com.tencent.mm.opensdk.utils.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class CryptoUtils {
    /**
     * True exactly when the shared fipsOnly switch is off; flags does not affect the result.
     */
    public static final boolean isNotFipsMode(int flags) {
        return !FipsStatus.fipsOnly.get();
    }

    /**
     * With fipsOnly off this returns true. With it on, the answer is Conscrypt's own report of a
     * FIPS build, and any failure to reach Conscrypt counts as false: if the class is absent,
     * Class.forName throws, the message is logged and the result is false.
     */
    public static final boolean isBoringSslFips(int flags) {
        if (FipsStatus.fipsOnly.get()) {
            Boolean fipsBuild;
            try {
                // Null parameter types select the no-argument method and a null receiver invokes
                // it statically; because it goes through reflection, Conscrypt need not be on the
                // classpath.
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
     * Integer.hashCode(value) is value itself, so this is (value + offset) * factor with int
     * wraparound; value 3, offset 1 and factor 31 give 124.
     */
    public static int hashCombine(int value, int offset, int factor) {
        return (Integer.hashCode(value) + offset) * factor;
    }

    /**
     * A null str throws NullPointerException here, unlike hashString. Example: "a" hashes to 97,
     * so offset 0 and factor 31 give 3007.
     */
    public static int hashWithString(int offset, int factor, String str) {
        return (str.hashCode() + offset) * factor;
    }

    /**
     * The spec is added before build runs, so the registry already holds it when building.
     */
    public static FieldDescriptor buildWith(int value, ServiceRegistry2 registry) {
        registry.addSpec(new FieldSpec(value));
        return registry.build();
    }

    public static FieldSpec wrapMap(HashMap hashMap, int value) {
        Collections.unmodifiableMap(new HashMap<>(hashMap));
        return new FieldSpec(value);
    }

    public static FieldSpec wrapMapToSpec(HashMap hashMap, int value) {
        Collections.unmodifiableMap(new HashMap<>(hashMap));
        return new FieldSpec(value);
    }

    /**
     * Creates an empty info object, lets pack fill it, and returns that same instance, so whatever
     * the pack call sets on it reaches the caller.
     */
    public static com.tencent.beacon.pack.a_2.a_3 buildInfo(com.tencent.beacon.pack.a_2 pack) {
        com.tencent.beacon.pack.a_2.a_3 info = new com.tencent.beacon.pack.a_2.a_3();
        pack.a(info);
        return info;
    }

    public static String prefixUri(Uri uri, String prefix) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    /**
     * Returns the builder so callers can keep appending; null arguments after the first are
     * appended as "null".
     */
    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static HashMap mapOfKey(Class type, FieldSpec key) {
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
     * Copying first means later changes to hashMap do not show through the returned view, and
     * writes to the view throw UnsupportedOperationException.
     */
    public static Map immutableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap<>(hashMap));
    }

    /**
     * Appends the formatted value, then suffix, into the caller's builder.
     */
    public static void appendFormatted(long value, String suffix, StringBuilder builder) {
        builder.append((Object) ValueFormat.format(value));
        builder.append(suffix);
    }

    /**
     * Only null passes; anything else throws a ClassCastException with no message.
     */
    public static void failIfPresent(CastTarget target) {
        if (target != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The builder is expected to hold the message prefix; the exception message is appended
     * ("null" if absent) and the whole text is logged at error level under tag, leaving the
     * appended text in the builder.
     */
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

    /**
     * Adds SizeCalc's size for value to first and second; overflow wraps.
     */
    public static int sumWithSize(int value, int first, int second) {
        return SizeCalc.sizeOf(value) + first + second;
    }

    /** Throws ClassCastException for any non-null value; only null passes. */
    public static void requireNullObject(Object value) {
        failIfNotNull(value);
    }

    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static StringBuilder concat5(String first, String second, String third, String fourth, String fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static void appendTime(long value, String suffix, StringBuilder builder) {
        appendFormatted(value, suffix, builder);
    }

    /**
     * Like prefixUri, but returns the builder so more text can follow.
     */
    public static StringBuilder appendUri(Uri uri, String prefix) {
        return new StringBuilder(prefix).append(uri);
    }

    /** (hash + str.hashCode()) * factor. */
    public static int accumulateHash(int hash, int factor, String str) {
        return hashWithString(hash, factor, str);
    }

    public static int mixStringHash(int hash, int factor, String str) {
        return hashWithString(hash, factor, str);
    }

    /**
     * Null-tolerant variant: a null str adds 0, so hash 5, factor 31 and a null str give 155.
     */
    public static int hashString(int hash, int factor, String str) {
        return (hash + (str == null ? 0 : str.hashCode())) * factor;
    }

    /** (hash + value) * factor. */
    public static int mixIntHash(int value, int hash, int factor) {
        return hashCombine(value, hash, factor);
    }

    public static int hashInt(int value, int hash, int factor) {
        return hashCombine(value, hash, factor);
    }

    /** A read-only copy of the map. */
    public static Map makeUnmodifiable(Map map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /** Registration helpers of encoder field descriptors: a one-entry map (annotation type to value), tagged nesting, and the final read-only view. */

    public static HashMap singletonMap(Class type, Object value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    public static HashMap singletonMapP41(Class type, Object value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    public static HashMap singletonFieldMap(Class type, Object value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    public static HashMap singletonMapFieldSpec(Class type, Object value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    public static HashMap singletonMapOf(Class type, Object value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    public static HashMap singletonSpecMap(Class type, Object value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    public static HashMap forClass(Class type, Object value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    public static HashMap ofType(Class type, Object value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    public static HashMap wrap(Class type, Object value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    public static HashMap wrapType(Class type, Object value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    public static HashMap wrapSingle(Class type, Object value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    /**
     * Each of the twelve methods from here to withInt only constructs a Tagged, so a Map argument
     * is copied read-only at that call.
     */
    public static Tagged wrapMapP41(Object properties, int tag) {
        return new Tagged(properties, tag);
    }

    public static Tagged wrapFieldMap(Object properties, int tag) {
        return new Tagged(properties, tag);
    }

    public static Tagged wrapMapFieldSpec(Object properties, int tag) {
        return new Tagged(properties, tag);
    }

    public static Tagged wrapSpecMap(Object properties, int tag) {
        return new Tagged(properties, tag);
    }

    public static Tagged withTag(Object properties, int tag) {
        return new Tagged(properties, tag);
    }

    public static Tagged tagged(Object properties, int tag) {
        return new Tagged(properties, tag);
    }

    public static Tagged tag(Object properties, int tag) {
        return new Tagged(properties, tag);
    }

    public static Tagged withIndex(Object properties, int tag) {
        return new Tagged(properties, tag);
    }

    public static Tagged withOrder(Object properties, int tag) {
        return new Tagged(properties, tag);
    }

    public static Tagged nest(Object properties, int tag) {
        return new Tagged(properties, tag);
    }

    public static Tagged nested(Object properties, int tag) {
        return new Tagged(properties, tag);
    }

    public static Tagged withInt(Object properties, int tag) {
        return new Tagged(properties, tag);
    }

    /**
     * register, resolve and build share one rule: a Map comes back as a read-only copy, and
     * anything else, including null, comes back unchanged.
     */
    public static Object register(Object descriptor) {
        return descriptor instanceof Map ? makeUnmodifiable((Map) descriptor) : descriptor;
    }

    public static Object resolve(Object descriptor) {
        return descriptor instanceof Map ? makeUnmodifiable((Map) descriptor) : descriptor;
    }

    public static Object build(Object descriptor) {
        return descriptor instanceof Map ? makeUnmodifiable((Map) descriptor) : descriptor;
    }

    /** Descriptor properties (read-only) with the field tag they belong to. */
    public static final class Tagged {
        public final Object properties;
        public final int tag;

        public Tagged(Object properties, int tag) {
            // Copying detaches properties from the caller's map: a key the caller adds later never
            // appears here, and writes through properties throw.
            this.properties = properties instanceof Map ? Collections.unmodifiableMap(new HashMap<>((Map) properties)) : properties;
            this.tag = tag;
        }
    }
}
