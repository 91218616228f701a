/*
 * Routes a CompoundButton's checked-state change to a handler chosen by type and casts the stored
 * target to the class that handler expects. Type 0 reads a Chip's private internal and own
 * listeners through reflection and calls them in that order. Types 1 and 2 switch password fields
 * between plain and masked text and put the cursor at the end. Any other type refreshes the
 * preview of SuperiorCharactersActivity. A target of the wrong class for its type throws
 * ClassCastException.
 */
package app.core;

import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

import com.ab.main.databinding.ActivityLoginInputBinding;
import com.ab.main.ui.module.frameset.pwdlogin.PasswordLoginActivity;
import com.ab.main.ui.module.more.characters.SuperiorCharactersActivity;
import com.ab.main.ui.module.set.activity.SetLoginPasswordActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

// Shared checked-change listener; the type selects which view or screen handles the change.
public final class ViewToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * Typed as KeyEvent.Callback so that both views and activities fit; each case casts it back to
     * its own class.
     */
    public final KeyEvent.Callback target;
    public final int type;

    public ViewToggleListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        KeyEvent.Callback callback = this.target;
        switch (this.type) {
            case 0:
                Chip chip = (Chip) callback;
                Object marker4;
                Object chipListener;
                try {
                    // Relies on Chip declaring fields with exactly these names; a missing field or
                    // denied access is rethrown as IllegalStateException.
                    java.lang.reflect.Field internal = Chip.class.getDeclaredField("onCheckedChangeListenerInternal"); internal.setAccessible(true);
                    marker4 = internal.get(chip);
                    java.lang.reflect.Field own = Chip.class.getDeclaredField("onCheckedChangeListener"); own.setAccessible(true);
                    chipListener = own.get(chip);
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
                // The internal listener runs before the chip's own listener, so the group has
                // already been updated when the own listener sees the change.
                if (marker4 != null) {
                    // The chip group's listener checks or unchecks the chip in the group and
                    // notifies the group only when that changed something.
                    ((MaterialCheckable.OnCheckedChangeListener) marker4).onCheckedChanged(chip, isChecked);
                }
                android.widget.CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (android.widget.CompoundButton.OnCheckedChangeListener) chipListener;
                if (onCheckedChangeListener != null) {
                    // The own listener receives the original compoundButton, whereas the internal
                    // one receives the chip.
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            case 1:
                int i = PasswordLoginActivity.INITIAL_VALUE;
                PasswordLoginActivity passwordLoginActivity = (PasswordLoginActivity) callback;
                ActivityLoginInputBinding feedbackBinding = passwordLoginActivity.getBinding();
                // Checked shows plain text through SingleLineTransformationMethod, and unchecked
                // masks it with PasswordTransformationMethod.
                final TransformationMethod transformationMethod = isChecked ? SingleLineTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
                final AppCompatEditText editText = (AppCompatEditText) feedbackBinding.pwdEt;
                editText.setTransformationMethod(transformationMethod);
                // Puts the cursor after the last character, so toggling leaves the caret at the
                // end of the text.
                editText.setSelection(String.valueOf(editText.getText()).length());
                return;
            case 2:
                SetLoginPasswordActivity setLoginPasswordActivity = (SetLoginPasswordActivity) callback;
                ItemBinding itemBinding = setLoginPasswordActivity.binding;
                // An unassigned binding makes throwUninitializedPropertyAccessException throw, so
                // the throw null that follows is never reached.
                if (itemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The password and confirmation fields get the same transformation so they show or
                // hide together, and a null text puts the cursor at 0.
                final AppCompatEditText passwordEt = (AppCompatEditText) itemBinding.footerRow;
                Intrinsics.checkNotNullExpressionValue(passwordEt, "passwordEt");
                passwordEt.setTransformationMethod(isChecked ? SingleLineTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                CharSequence text = passwordEt.getText();
                passwordEt.setSelection(text != null ? text.length() : 0);
                ItemBinding itemBinding2 = setLoginPasswordActivity.binding;
                if (itemBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final AppCompatEditText confirmPasswordEt = (AppCompatEditText) itemBinding2.bodyLayout;
                Intrinsics.checkNotNullExpressionValue(confirmPasswordEt, "confirmPasswordEt");
                confirmPasswordEt.setTransformationMethod(isChecked ? SingleLineTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                CharSequence text2 = confirmPasswordEt.getText();
                confirmPasswordEt.setSelection(text2 != null ? text2.length() : 0);
                return;
            default:
                int i2 = SuperiorCharactersActivity.initialCode;
                // Only compoundButton is null-checked; isChecked is not read in this case before
                // updatePreview is called.
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                ((SuperiorCharactersActivity) callback).updatePreview();
                return;
        }
    }
}
