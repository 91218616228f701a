/*
 * Static helpers grouped as aliases. The hash helpers all reach hashLong, and the string helpers
 * either append to a caller's StringBuilder or finish it with toString. The null checks and the
 * composition update forward to Intrinsics and StringUtils. applyState is the only one with its
 * own logic, moving a fragment view to a transition end state.
 */
package app.core;


import androidx.compose.runtime.Composer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

/** Small string-building, hashing and check helpers shared by toString/hashCode code. */
public final class MarkerText {
    private MarkerText() {
    }

    public static int hashLong(int hash, long value, int multiplier) {
        // Long.hashCode folds the high and low halves. Example: hash 7, value 5 and multiplier 31
        // give (7 + 5) * 31 = 372. Overflow wraps silently.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixLongHash(int hash, long value, int multiplier) {
        return hashLong(hash, value, multiplier);
    }

    public static int combine(int hash, long value, int multiplier) {
        return hashLong(hash, value, multiplier);
    }

    public static void appendLong(StringBuilder builder, String label, long value, String nextLabel) {
        // Leaves the builder open for more appends. Label "id=", value 42 and nextLabel ", "
        // append "id=42, ".
        builder.append(label).append(value).append(nextLabel);
    }

    public static void appendLabeledLong(StringBuilder builder, String label, long value, String nextLabel) {
        appendLong(builder, label, value, nextLabel);
    }

    public static String appendLong(long value, String suffix, StringBuilder builder) {
        // Unlike the void overload, this one ends the building: it appends and returns the
        // builder's whole text, not just the new part.
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(long value, String suffix, StringBuilder builder) {
        return appendLong(value, suffix, builder);
    }

    public static String appendTail(long value, String suffix, StringBuilder builder) {
        return appendLong(value, suffix, builder);
    }

    public static String buildWithLong(long value, String suffix, StringBuilder builder) {
        return appendLong(value, suffix, builder);
    }

    public static String appendWithSuffix(StringBuilder builder, float value, char suffix) {
        // The float is written as Float.toString writes it, so 1.5f with ')' appends "1.5)" and
        // returns the full text.
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder builder, float value, char suffix) {
        return appendWithSuffix(builder, value, suffix);
    }

    public static String appendValue(StringBuilder builder, float value, char suffix) {
        return appendWithSuffix(builder, value, suffix);
    }

    public static String buildWithFloat(StringBuilder builder, float value, char suffix) {
        return appendWithSuffix(builder, value, suffix);
    }

    public static String format(StringBuilder builder, float value, char suffix) {
        return appendWithSuffix(builder, value, suffix);
    }

    public static String format(long value, String prefix) {
        // The prefix comes first, so format(42, "n=") gives "n=42". formatName and pad do the same
        // with an int and add no padding.
        return prefix + value;
    }

    public static String formatName(int index, String prefix) {
        return prefix + index;
    }

    public static String pad(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder buildMessage(long value, String prefix) {
        // Returns the builder rather than a String so callers can keep appending.
        return new StringBuilder(prefix).append(value);
    }

    public static StringBuilder buildMessage(long value, String prefix, String label) {
        return buildMessage(value, prefix).append(label);
    }

    public static StringBuilder begin(long value, String prefix, String label) {
        return buildMessage(value, prefix, label);
    }

    public static void warn(String message, int value) {
        // Logs at warning level with the tag "app", joining the value to the message with no
        // separator.
        Log.w("app", message + value);
    }

    public static void validateErrorCode(Object errorCode) {
        Intrinsics.checkNotNull(errorCode);
    }

    public static void checkJournalMode(Object journalMode, String name) {
        Intrinsics.checkNotNullParameter(journalMode, name);
    }

    public static void updateIfChanged(int hash, Composer composer, int key, Function2 block) {
        StringUtils.apply(hash, composer, key, block);
    }

    /** Puts a fragment view in a transition end state: 1 removed, 2 visible, 3 gone, 4 invisible. */
    public static void applyState(int state, View view, ViewGroup container) {
        // States outside 1 to 4 leave the view as it is.
        switch (state) {
            case 1:
                // Only a view with a ViewGroup parent is detached; a view with no parent or
                // another kind of parent is left alone.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 2:
                // Added only when detached, because addView throws IllegalStateException for a
                // view that already has a parent. An attached view just becomes visible where it
                // is.
                if (view.getParent() == null) {
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Gone and invisible only change visibility and keep the view attached.
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
