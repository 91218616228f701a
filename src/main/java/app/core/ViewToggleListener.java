package app.core;

import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

import com.ab.main.ui.module.frameset.pwdlogin.PasswordLoginActivity;
import com.ab.main.ui.module.more.characters.SuperiorCharactersActivity;
import com.ab.main.ui.module.set.activity.SetLoginPasswordActivity;
import com.google.android.material.chip.Chip;

// Shared checked-change listener; the type selects which view or screen handles the change.
public final class ViewToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final KeyEvent.Callback target;
    public final int type;

    public ViewToggleListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        KeyEvent.Callback callback = this.target;
        // The type decides which class the target is cast to, so a type paired with the wrong
        // target fails with ClassCastException on the first change.
        switch (this.type) {
            case 0:
                Chip chip = (Chip) callback;
                Marker4 marker4 = chip.ﾞ;
                if (marker4 != null) {
                    ChipGroupController chipGroupController = (ChipGroupController) ((MultiWrapper) marker4).target;
                    // notifyChanged runs only when select or deselect returns true, so a call that
                    // changes nothing in the group does not notify.
                    if (isChecked ? chipGroupController.select(chip) : chipGroupController.deselect(chip, chipGroupController.selectedId)) {
                        chipGroupController.notifyChanged();
                    }
                }
                // The chip's own listener is still called after the group update, whatever that
                // update returned.
                android.widget.CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.ﹶ;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            case 1:
                int i = PasswordLoginActivity.initialCode;
                PasswordLoginActivity passwordLoginActivity = (PasswordLoginActivity) callback;
                FeedbackBinding feedbackBinding = passwordLoginActivity.getBinding();
                // Checked shows the text as plain single-line input, and unchecked masks it.
                final TransformationMethod transformationMethod = isChecked ? SingleLineTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
                final AppCompatEditText editText = (AppCompatEditText) feedbackBinding.masterKeyUri;
                editText.setTransformationMethod(transformationMethod);
                // This keeps the cursor at the end of the text after the transformation is
                // swapped.
                editText.setSelection(String.valueOf(editText.getText()).length());
                return;
            case 2:
                SetLoginPasswordActivity setLoginPasswordActivity = (SetLoginPasswordActivity) callback;
                ItemBinding itemBinding = setLoginPasswordActivity.binding;
                // binding is assigned after construction, so reading it before then throws instead
                // of going on with null.
                if (itemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final AppCompatEditText passwordEt = (AppCompatEditText) itemBinding.footerRow;
                Intrinsics.checkNotNullExpressionValue(passwordEt, "passwordEt");
                // Both password fields follow the same toggle, so they are always masked or shown
                // together.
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
            // Every type other than 0, 1 and 2 lands here, and the checked state is ignored; only
            // the preview is refreshed.
            default:
                int i2 = SuperiorCharactersActivity.initialCode;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                ((SuperiorCharactersActivity) callback).updatePreview();
                return;
        }
    }
}
