/*
 * Pairs a text label with an integer kind and uses that pair for several unrelated callback roles.
 * The named constants group labels by kind, such as prefix names, hash names and status words. The
 * label drives the log line in onFailure, the separator in appendTo, the match text in filter and
 * the message thrown by fail, while kind only selects what toString returns. The one-argument
 * constructor uses kind 10.
 */
package app.core;

import android.text.TextUtils;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class OutputPrefix implements Handler3, ErrorHandler, Labeled {
    /**
     * Constants that share a label differ only by kind, so TINK_0 and TINK_1 are distinct objects
     * with the same label.
     */
    public static final OutputPrefix TINK_0 = new OutputPrefix("TINK", 0);
    public static final OutputPrefix CRUNCHY_0 = new OutputPrefix("CRUNCHY", 0);
    public static final OutputPrefix NO_PREFIX_0 = new OutputPrefix("NO_PREFIX", 0);
    public static final OutputPrefix TINK_1 = new OutputPrefix("TINK", 1);
    public static final OutputPrefix CRUNCHY_1 = new OutputPrefix("CRUNCHY", 1);
    public static final OutputPrefix NO_PREFIX_1 = new OutputPrefix("NO_PREFIX", 1);
    public static final OutputPrefix TINK_2 = new OutputPrefix("TINK", 2);
    public static final OutputPrefix CRUNCHY_2 = new OutputPrefix("CRUNCHY", 2);
    public static final OutputPrefix NO_PREFIX_2 = new OutputPrefix("NO_PREFIX", 2);
    public static final OutputPrefix SHA1 = new OutputPrefix("SHA1", 3);
    public static final OutputPrefix SHA224 = new OutputPrefix("SHA224", 3);
    public static final OutputPrefix SHA256 = new OutputPrefix("SHA256", 3);
    public static final OutputPrefix SHA384 = new OutputPrefix("SHA384", 3);
    public static final OutputPrefix SHA512 = new OutputPrefix("SHA512", 3);
    public static final OutputPrefix ENABLED = new OutputPrefix("ENABLED", 4);
    public static final OutputPrefix DISABLED = new OutputPrefix("DISABLED", 4);
    public static final OutputPrefix DESTROYED = new OutputPrefix("DESTROYED", 4);
    public static final OutputPrefix TINK_5 = new OutputPrefix("TINK", 5);
    public static final OutputPrefix CRUNCHY_5 = new OutputPrefix("CRUNCHY", 5);
    public static final OutputPrefix NO_PREFIX_5 = new OutputPrefix("NO_PREFIX", 5);

    public final int kind;
    public final String label;

    public OutputPrefix(String str, int i) {
        this.kind = i;
        this.label = str;
    }

    @Override
    public final void onFailure(Throwable th) {
        // Logs the label and the throwable's message, and passes the throwable itself along.
        AppLog.logError("custom command " + this.label + " produced an error: " + th.getMessage(), th);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is only cast; a non-null value other than a CommandResult makes this throw
        // ClassCastException.
        CommandResult result = (CommandResult) obj;
    }

    @Override
    public final Object self() {
        return this;
    }

    @Override
    public final String toString() {
        // Kinds 0 through 5 and 9 yield the label; every other kind, including 10 from the
        // one-argument constructor, falls back to Object.toString.
        switch (this.kind) {
            case 0:
                return this.label;
            case 1:
                return this.label;
            case 2:
                return this.label;
            case 3:
                return this.label;
            case 4:
                return this.label;
            case 5:
                return this.label;
            case 9:
                return "" + this.label;
            default:
                return super.toString();
        }
    }

    // joins the iterator's items into sb, separated by label
    public final void appendTo(StringBuilder sb, Iterator it) {
        // Example: items "a", "b", "c" with label ", " append "a, b, c"; an empty iterator appends
        // nothing, and a null item throws NullPointerException.
        try {
            if (it.hasNext()) {
                Object next = it.next();
                Objects.requireNonNull(next);
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) this.label);
                    Object next2 = it.next();
                    Objects.requireNonNull(next2);
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder's append never throws IOException, so this branch is treated as
            // impossible.
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean filter(CharSequence charSequence, int i, int i2, FilterContext filterContext) {
        // Returns true when the span i..i2 differs from the label, leaving the context untouched.
        if (!TextUtils.equals(charSequence.subSequence(i, i2), this.label)) {
            return true;
        }
        // Keeps the low two flag bits, clears the rest and sets the 4 bit: flags 11 become (11 &
        // 3) | 4 = 7.
        filterContext.flags = (filterContext.flags & 3) | 4;
        return false;
    }

    @Override
    public Object fail() {
        // Both branches throw JsonIOException carrying the label, so this never returns normally.
        switch (this.kind) {
            case 6:
                throw new JsonIOException(this.label);
            default:
                throw new JsonIOException(this.label);
        }
    }

    public OutputPrefix(String str) {
        this.kind = 10;
        // getClass() null-checks the label before it is stored.
        str.getClass();
        this.label = str;
    }
}
