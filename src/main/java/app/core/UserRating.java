/*
 * Base type for a rating that reports whether it is rated and writes itself to a Bundle.
 * fromBundle rebuilds a rating from the type code it reads: FlagRating for 0, PercentRating for 1,
 * StarsRating for 2 and ToggleRating for 3. Any other code, including a missing key that reads as
 * -1, throws IllegalArgumentException.
 */
package app.core;

import android.os.Bundle;

public abstract class UserRating {
    public static final String KEY_TYPE;

    static {
        int i = LooperUtils.VERSION_CODE;
        // Integer.toString(0, 36) is "0", so the type code is stored under the key "0".
        KEY_TYPE = Integer.toString(0, 36);
    }

    public static UserRating fromBundle(Bundle bundle) {
        int i = bundle.getInt(KEY_TYPE, -1);
        String str = "Unknown RatingType: ";
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        String str2 = ToggleRating.KEY_RATED;
                        // Check.check re-reads the type code as a guard, and it holds because this
                        // branch was chosen by that same code.
                        Check.check(bundle.getInt(KEY_TYPE, -1) == 3);
                        // Without the rated flag the liked flag is ignored and an unrated
                        // ToggleRating is returned.
                        if (bundle.getBoolean(ToggleRating.KEY_RATED, false)) {
                            return new ToggleRating(bundle.getBoolean(ToggleRating.KEY_LIKED, false));
                        }
                        return new ToggleRating();
                    }
                    throw new IllegalArgumentException(MarkerText.format(i, str));
                } else {
                    String str3 = StarsRating.KEY_MAX_STARS;
                    Check.check(bundle.getInt(KEY_TYPE, -1) == 2);
                    // A missing max-stars entry defaults to 5, and a stored rating of -1.0, or
                    // none at all, gives an unrated StarsRating of that size.
                    int i2 = bundle.getInt(StarsRating.KEY_MAX_STARS, 5);
                    float f = bundle.getFloat(StarsRating.KEY_STAR_RATING, -1.0f);
                    // -1.0f marks no rating; e.g. max 5 with a stored rating of 3.5 builds
                    // StarsRating(3.5, 5).
                    if (f == -1.0f) {
                        return new StarsRating(i2);
                    }
                    return new StarsRating(f, i2);
                }
            } else {
                String str4 = PercentRating.KEY_PERCENT;
                Check.check(bundle.getInt(KEY_TYPE, -1) == 1);
                float f2 = bundle.getFloat(PercentRating.KEY_PERCENT, -1.0f);
                // A percent of -1.0f, or none stored, yields an unrated PercentRating.
                if (f2 == -1.0f) {
                    return new PercentRating();
                }
                return new PercentRating(f2);
            }
        } else {
            String str5 = FlagRating.KEY_RATED;
            Check.check(bundle.getInt(KEY_TYPE, -1) == 0);
            // Without the rated flag an unrated FlagRating is returned and the liked flag is never
            // read.
            if (bundle.getBoolean(FlagRating.KEY_RATED, false)) {
                return new FlagRating(bundle.getBoolean(FlagRating.KEY_LIKED, false));
            }
            return new FlagRating();
        }
    }

    public abstract boolean isRated();

    public abstract Bundle toBundle();
}
