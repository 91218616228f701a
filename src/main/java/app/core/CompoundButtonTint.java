/*
 * Static helpers that read and set a CompoundButton's button tint list and tint mode by calling
 * the framework's getButtonTint and setButtonTint methods directly.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

public abstract class CompoundButtonTint {
    public static PorterDuff.Mode getTintMode(CompoundButton target) {
        return target.getButtonTintMode();
    }

    public static void setTintMode(CompoundButton target, PorterDuff.Mode value) {
        target.setButtonTintMode(value);
    }

    public static ColorStateList getTintList(CompoundButton target) {
        return target.getButtonTintList();
    }

    public static void setTintList(CompoundButton target, ColorStateList value) {
        target.setButtonTintList(value);
    }
}
