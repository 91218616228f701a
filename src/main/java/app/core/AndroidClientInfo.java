/*
 * Immutable value holding twelve nullable descriptors: one Integer SDK level and eleven Strings
 * covering device, build, locale, network and application identifiers. The constructor stores each
 * argument exactly as given and does no validation. toString, equals and hashCode all walk the
 * same twelve fields in the same order. Two instances are therefore equal, and hash alike,
 * whenever every field matches, with null matching only null.
 */
package app.core;

public final class AndroidClientInfo extends PlaceholderHelper {
    /**
     * May be null. A null value prints as "null" in toString and counts as 0 in hashCode.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device,
                             String product, String osBuild, String manufacturer,
                             String fingerprint, String locale, String country,
                             String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final String toString() {
        // Eleven fields and their labels are appended here. The last value and the closing brace
        // are handed separately to PathUtils.finishClientInfo together with the builder.
        // StringBuilder.append writes "null" for any null field.
        return PathUtils.finishClientInfo(new StringBuilder("AndroidClientInfo{sdkVersion=").append(sdkVersion).append(", model=").append(model)
                .append(", hardware=").append(hardware).append(", device=").append(device).append(", product=").append(product)
                .append(", osBuild=").append(osBuild).append(", manufacturer=").append(manufacturer).append(", fingerprint=")
                .append(fingerprint).append(", locale=").append(locale).append(", country=").append(country).append(", mccMnc=")
                .append(mccMnc).append(", applicationBuild="), applicationBuild, "}");
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: an instance always equals itself without any field comparison.
        if (obj == this) {
            return true;
        }
        // Objects other than AndroidClientInfo are never equal; the comparison below reads the other
        // object's fields as AndroidClientInfo.
        if (!(obj instanceof AndroidClientInfo)) {
            return false;
        }
        // The instanceof check above guarantees the casts to AndroidClientInfo below cannot fail.
        PlaceholderHelper other = (PlaceholderHelper) obj;
        Integer num = this.sdkVersion;
        // Each field is compared null-safely: two nulls match, otherwise equals decides. The first
        // mismatch skips the rest of the nest and falls through to the final false.
        if (num == null ? ((AndroidClientInfo) other).sdkVersion == null : num.equals(((AndroidClientInfo) other).sdkVersion)) {
            String str = this.model;
            if (str == null ? ((AndroidClientInfo) other).model == null : str.equals(((AndroidClientInfo) other).model)) {
                String str2 = this.hardware;
                if (str2 == null ? ((AndroidClientInfo) other).hardware == null : str2.equals(((AndroidClientInfo) other).hardware)) {
                    String str3 = this.device;
                    if (str3 == null ? ((AndroidClientInfo) other).device == null : str3.equals(((AndroidClientInfo) other).device)) {
                        String str4 = this.product;
                        if (str4 == null ? ((AndroidClientInfo) other).product == null : str4.equals(((AndroidClientInfo) other).product)) {
                            String str5 = this.osBuild;
                            if (str5 == null ? ((AndroidClientInfo) other).osBuild == null : str5.equals(((AndroidClientInfo) other).osBuild)) {
                                String str6 = this.manufacturer;
                                if (str6 == null ? ((AndroidClientInfo) other).manufacturer == null : str6.equals(((AndroidClientInfo) other).manufacturer)) {
                                    String str7 = this.fingerprint;
                                    if (str7 == null ? ((AndroidClientInfo) other).fingerprint == null : str7.equals(((AndroidClientInfo) other).fingerprint)) {
                                        String str8 = this.locale;
                                        if (str8 == null ? ((AndroidClientInfo) other).locale == null : str8.equals(((AndroidClientInfo) other).locale)) {
                                            String str9 = this.country;
                                            if (str9 == null ? ((AndroidClientInfo) other).country == null : str9.equals(((AndroidClientInfo) other).country)) {
                                                String str10 = this.mccMnc;
                                                if (str10 == null ? ((AndroidClientInfo) other).mccMnc == null : str10.equals(((AndroidClientInfo) other).mccMnc)) {
                                                    String str11 = this.applicationBuild;
                                                    // Only reached when the first eleven fields all
                                                    // matched, so the last comparison alone decides the
                                                    // result.
                                                    return str11 == null ? ((AndroidClientInfo) other).applicationBuild == null : str11.equals(((AndroidClientInfo) other).applicationBuild);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any of the first eleven field comparisons failed.
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts a running hash from sdkVersion, with null counting as 0. For every later field
        // except the last, the running value becomes (h ^ fieldHash) * 1000003 in wrapping int
        // arithmetic. For example, with a null sdkVersion the first step gives 1000003 * 1000003,
        // which overflows and wraps to -721379959.
        Integer num = this.sdkVersion;
        int cHashCode = num == null ? 0 : num.hashCode();
        int cHashCode2 = (cHashCode ^ 1000003) * 1000003;
        String str = this.model;
        int cHashCode3 = str == null ? 0 : str.hashCode();
        int cHashCode4 = (cHashCode2 ^ cHashCode3) * 1000003;
        String str2 = this.hardware;
        int cHashCode5 = str2 == null ? 0 : str2.hashCode();
        int cHashCode6 = (cHashCode4 ^ cHashCode5) * 1000003;
        String str3 = this.device;
        int cHashCode7 = str3 == null ? 0 : str3.hashCode();
        int cHashCode8 = (cHashCode6 ^ cHashCode7) * 1000003;
        String str4 = this.product;
        int cHashCode9 = str4 == null ? 0 : str4.hashCode();
        int cHashCode10 = (cHashCode8 ^ cHashCode9) * 1000003;
        String str5 = this.osBuild;
        int cHashCode11 = str5 == null ? 0 : str5.hashCode();
        int cHashCode12 = (cHashCode10 ^ cHashCode11) * 1000003;
        String str6 = this.manufacturer;
        int cHashCode13 = str6 == null ? 0 : str6.hashCode();
        int cHashCode14 = (cHashCode12 ^ cHashCode13) * 1000003;
        String str7 = this.fingerprint;
        int cHashCode15 = str7 == null ? 0 : str7.hashCode();
        int cHashCode16 = (cHashCode14 ^ cHashCode15) * 1000003;
        String str8 = this.locale;
        int cHashCode17 = str8 == null ? 0 : str8.hashCode();
        int cHashCode18 = (cHashCode16 ^ cHashCode17) * 1000003;
        String str9 = this.country;
        int cHashCode19 = str9 == null ? 0 : str9.hashCode();
        int cHashCode20 = (cHashCode18 ^ cHashCode19) * 1000003;
        String str10 = this.mccMnc;
        int cHashCode21 = str10 == null ? 0 : str10.hashCode();
        int cHashCode22 = (cHashCode20 ^ cHashCode21) * 1000003;
        String str11 = this.applicationBuild;
        // The last field is XORed in without a final multiplication.
        return cHashCode22 ^ (str11 != null ? str11.hashCode() : 0);
    }
}
