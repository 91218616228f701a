/*
 * Helpers for the icon buttons of a Material TextInputLayout: tinting the button's drawable with
 * one color picked from the combined state of layout and button, and making the button clickable,
 * focusable and visible to accessibility only when it has listeners. Two further helpers map an
 * int to an ImageView.ScaleType and mix the bits of an int. resumeToken is a shared
 * UndecidedSymbol constant.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.WeakHashMap;

public abstract class EndIconUtils {
   public static final UndecidedSymbol resumeToken = new UndecidedSymbol("RESUME_TOKEN", 9);

   /**
    * The tint is resolved to a single color for the current merged state and wrapped with
    * ColorStateList.valueOf, so it does not change with the drawable's own later state; a
    * non-stateful or null list is applied unchanged, and mode is applied only when non-null.
    */
   public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
      Drawable drawable = checkableImageButton.getDrawable();
      Drawable tinted = drawable;
      if (drawable != null) {
         tinted = drawable.mutate();
         if (colorStateList != null && colorStateList.isStateful()) {
            int[] layoutState = textInputLayout.getDrawableState();
            int[] buttonState = checkableImageButton.getDrawableState();
            int layoutStateLength = layoutState.length;
            // Layout states come first and button states follow: two layout entries and one button
            // entry give a three-entry array with the button's entry last.
            int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
            System.arraycopy(buttonState, 0, mergedState, layoutStateLength, buttonState.length);
            DrawableTinting.setTintList(tinted, ColorStateList.valueOf(colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor())));
         } else {
            DrawableTinting.setTintList(tinted, colorStateList);
         }

         if (mode != null) {
            DrawableTinting.setTintMode(tinted, mode);
         }
      }

      // mutate() may return the same object, so the drawable is set back only when it is a new
      // instance.
      if (checkableImageButton.getDrawable() != tinted) {
         checkableImageButton.setImageDrawable(tinted);
      }

   }

   /**
    * Acts only when the drawable exists and colorStateList is non-null and stateful; then it
    * resolves one color for the merged state, applies it to a mutated drawable and always sets
    * that drawable back. Unlike applyIconTint, no tint mode is applied and other lists leave the
    * drawable as it is.
    */
   public static void applyIconTintForState(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
      Drawable drawable = checkableImageButton.getDrawable();
      Drawable tinted = drawable;
      if (checkableImageButton.getDrawable() != null) {
         tinted = drawable;
         if (colorStateList != null) {
            tinted = drawable;
            if (colorStateList.isStateful()) {
               int[] layoutState = textInputLayout.getDrawableState();
               int[] buttonState = checkableImageButton.getDrawableState();
               int layoutStateLength = layoutState.length;
               int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
               System.arraycopy(buttonState, 0, mergedState, layoutStateLength, buttonState.length);
               int color = colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor());
               tinted = drawable.mutate();
               DrawableTinting.setTintList(tinted, ColorStateList.valueOf(color));
               checkableImageButton.setImageDrawable(tinted);
            }
         }
      }

   }

   public static void applyClickableState(CheckableImageButton button, View.OnLongClickListener listener) {
      WeakHashMap viewMap = ViewCompat.weakViewMap;
      boolean hasClickListeners = button.hasOnClickListeners();
      boolean hasLongClickListener;
      if (listener != null) {
         hasLongClickListener = true;
      } else {
         hasLongClickListener = false;
      }

      // The button takes focus when it has a click listener or a long-click listener; pressing and
      // clicking follow only the click listeners.
      boolean focusable = hasClickListeners | hasLongClickListener;
      button.setFocusable(focusable);
      button.setClickable(hasClickListeners);
      button.setPressable(hasClickListeners);
      button.setLongClickable(hasLongClickListener);
      byte importance;
      // Values 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and NO, so a button with no
      // listeners is hidden from accessibility services.
      if (!focusable) {
         importance = 2;
      } else {
         importance = 1;
      }

      button.setImportantForAccessibility(importance);
   }

   /**
    * Multiplies by one constant, rotates the 32-bit result left by 15 bits, multiplies by a second
    * constant and keeps the low 32 bits.
    */
   public static int mixHash(int value) {
      return (int)(Integer.rotateLeft((int)((long)value * -862048943L), 15) * 461845907L);
   }

   /**
    * 0 gives FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 5 CENTER_CROP and 6 CENTER_INSIDE;
    * every other value, 4 and negatives included, gives CENTER.
    */
   public static ImageView.ScaleType toScaleType(int value) {
      if (value != 0) {
         if (value != 1) {
            if (value != 2) {
               if (value != 3) {
                  if (value != 5) {
                     return value != 6 ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_INSIDE;
                  } else {
                     return ImageView.ScaleType.CENTER_CROP;
                  }
               } else {
                  return ImageView.ScaleType.FIT_END;
               }
            } else {
               return ImageView.ScaleType.FIT_CENTER;
            }
         } else {
            return ImageView.ScaleType.FIT_START;
         }
      } else {
         return ImageView.ScaleType.FIT_XY;
      }
   }
}
