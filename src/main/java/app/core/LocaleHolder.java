/*
 * Holds one Locale reference, fixed once by the constructor.
 */
package app.core;

import java.util.Locale;

public final class LocaleHolder {

    public final Locale locale;

    public LocaleHolder(Locale result) {
        this.locale = result;
    }
}
