/*
 * Public mutable fields with no locking; typeface starts null and resolved starts false.
 */
package app.core;

import android.graphics.Typeface;

/** State of one font load: the style wanted, the typeface got, and whether it is settled. */
public class FontRequest {
    public int style;
    public Typeface typeface;
    public boolean resolved;
}
