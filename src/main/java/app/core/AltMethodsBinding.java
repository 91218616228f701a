/*
 * Immutable holder of three text views and a kind. The argument order fixes which view is which,
 * and nothing is checked for null.
 */
package app.core;

import android.widget.TextView;

/** The other sign-in methods row of the login screen: password (first), QQ (second) and WeChat scan (third). */
public final class AltMethodsBinding {
    public final TextView first;
    public final TextView second;
    public final TextView third;
    public final int kind;

    public AltMethodsBinding(TextView first, TextView second, TextView third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
