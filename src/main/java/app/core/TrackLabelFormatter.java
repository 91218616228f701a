/*
 * Serves two roles: it builds resource loaders and wraps resources into lazy drawables, and it
 * produces readable track names. buildTrackLabel turns the language tag into a localized display
 * name with its first code point capitalized, joins that with labels for the role flags, and falls
 * back to the format's own label. joinNonEmpty combines pieces through the exo_item_list string,
 * so the separator comes from resources.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

public final class TrackLabelFormatter implements ResourceTranscoder, TrackNameProvider, ViewFactory {
    public final int kind;
    public final Resources resources;

    public TrackLabelFormatter(Resources resources, int i) {
        this.kind = i;
        this.resources = resources;
    }

    @Override
    public Loader2 createLoader(ToolbarBinding multiFactory) {
        // Kind 2 builds a loader backed by the factory's Uri-to-AssetFileDescriptor loader; every
        // other kind, including the 1 set by the single-argument constructor, uses UnitLoader.
        switch (kind) {
            case 2: {
                Loader2 uriLoader =
                        multiFactory.build(Uri.class, AssetFileDescriptor.class);
                return new ResourceLoader(resources, uriLoader);
            }
            default:
                return new ResourceLoader(resources, UnitLoader.INSTANCE);
        }
    }

    public TrackLabelFormatter(Resources resources) {
        this.kind = 1;
        // getClass() throws NullPointerException on null resources, so construction fails at once.
        resources.getClass();
        this.resources = resources;
    }

    public String buildTrackLabel(Handle format) {
        String langLabel = "";
        String lang = format.language;
        // "und" is the undetermined language tag, so it is treated like a missing language.
        if (TextUtils.isEmpty(lang) || "und".equals(lang)) {
            lang = "";
        } else {
            int sdkInt = Util.SDK_INT;
            Locale locale;
            // forLanguageTag parses full tags such as en-US; the fallback constructor takes the
            // string as a bare language code.
            if (sdkInt >= 21) {
                locale = Locale.forLanguageTag(lang);
            } else {
                locale = new Locale(lang);
            }

            // The display name is localized for the DISPLAY category on API 24 and above; for
            // example, "fr" gives "French" in an English UI.
            Locale defaultLocale =
                    sdkInt >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            lang = locale.getDisplayName(defaultLocale);
            if (!TextUtils.isEmpty(lang)) {
                try {
                    // Capitalizes by code point rather than by char, so a supplementary character
                    // at the start stays whole; for example, "français" becomes "Français".
                    int firstCodePointEnd = lang.offsetByCodePoints(0, 1);
                    lang = lang.substring(0, firstCodePointEnd).toUpperCase(defaultLocale)
                            + lang.substring(firstCodePointEnd);
                } catch (IndexOutOfBoundsException ignored) {
                }
            } else {
                lang = "";
            }
        }

        String roleFlagsLabel = buildRoleFlagsLabel(format);
        String result = joinNonEmpty(lang, roleFlagsLabel);
        // When neither the language nor the roles give any text, the format's label is used, or
        // else the empty string.
        if (TextUtils.isEmpty(result)) {
            String fallback = format.label;
            result = !TextUtils.isEmpty(fallback) ? fallback : langLabel;
        }

        return result;
    }

    @Override
    public ValueSource wrap(ValueSource resource, Options options) {
        // A null resource yields null instead of a wrapper.
        return resource == null ? null : new LazyDrawableResource(this.resources, resource);
    }

    /**
     * Each set role bit adds its string: 2 alternate, 4 supplementary, 8 commentary, and either
     * bit of 1088 (64 or 1024) closed captions. For example, flags 6 give the alternate and
     * supplementary labels joined.
     */
    public String buildRoleFlagsLabel(Handle format) {
        int roleFlags = format.roleFlags;
        Resources res = this.resources;
        String label = "";
        if ((roleFlags & 2) != 0) {
            label = res.getString(ExoStrings.exo_track_role_alternate);
        }

        if ((roleFlags & 4) != 0) {
            label = joinNonEmpty(label, res.getString(ExoStrings.exo_track_role_supplementary));
        }

        if ((roleFlags & 8) != 0) {
            label = joinNonEmpty(label, res.getString(ExoStrings.exo_track_role_commentary));
        }

        if ((roleFlags & 1088) != 0) {
            label = joinNonEmpty(label, res.getString(ExoStrings.exo_track_role_closed_captions));
        }

        return label;
    }

    /**
     * Skips empty parts and nests each further part into the exo_item_list format with the text
     * built so far, so parts a, b and c become item_list(item_list(a, b), c). A null part throws,
     * because length() is called on it.
     */
    public String joinNonEmpty(String... parts) {
        String res = "";

        for (String v : parts) {
            if (v.length() > 0) {
                if (TextUtils.isEmpty(res)) {
                    res = v;
                } else {
                    Resources r = this.resources;
                    int key = ExoStrings.exo_item_list;
                    Object[] args = {res, v};
                    res = r.getString(key, args);
                }
            }
        }

        return res;
    }
}
