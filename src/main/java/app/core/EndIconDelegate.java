/*
 * Base for behaviours attached to a text field's end icon. The constructor pulls the
 * TextInputLayout and the icon button out of the host layout by reflection, and updateIconState
 * calls the host's refreshIconState the same way. Most hooks have a no-op or neutral default (0
 * resource ids, null listeners, false flags, every input type supported), so a subclass overrides
 * only what it uses.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class EndIconDelegate {
   public final Context context;
   public final CheckableImageButton endIconView;
   /** The host, material's EndCompoundLayout; that class is not public, so its members are reached by reflection. */
   public final LinearLayout parent;
   public final TextInputLayout textInputLayout;

   public EndIconDelegate(LinearLayout host) {
      super();
      // Reading textInputLayout and endIconView needs a host whose runtime class itself declares
      // those fields; otherwise construction fails with IllegalStateException.
      this.textInputLayout = (TextInputLayout) hostField(host, "textInputLayout");
      this.parent = host;
      this.context = host.getContext();
      this.endIconView = (CheckableImageButton) hostField(host, "endIconView");
   }

   /**
    * 0 is Android's null resource id, so the default supplies no content description.
    */
   public int getContentDescriptionResId() {
      return 0;
   }

   public int getIconResId() {
      return 0;
   }

   public AccessibilityManager.TouchExplorationStateChangeListener getAccessibilityDelegate() {
      return null;
   }

   public View.OnClickListener getIconClickListener() {
      return null;
   }

   public View.OnFocusChangeListener getEditTextFocusListener() {
      return null;
   }

   public View.OnFocusChangeListener getIconFocusListener() {
      return null;
   }

   public void initAccessibilityNodeInfo(AccessibilityNodeInfoCompat info) {
   }

   public boolean isPasswordToggle() {
      // True only for PasswordToggleHelper and its subclasses, decided by type rather than by an
      // override.
      return this instanceof PasswordToggleHelper;
   }

   public void onAccessibilityEvent(AccessibilityEvent event) {
   }

   public void onCheckedChanged(boolean checked) {
   }

   public void onStart() {
   }

   public void onStop() {
   }

   public boolean shouldRestoreState() {
      return false;
   }

   public boolean shouldTintIcon() {
      return false;
   }

   public void setEditText(EditText editText) {
   }

   public void setup() {
   }

   /**
    * The default accepts every inputType.
    */
   public boolean supportsInputType(int inputType) {
      return true;
   }

   public final void updateIconState() {
      // The host's refreshIconState(false): the drawable state is refreshed only if the checked or
      // activated state changed.
      try {
         // getDeclaredMethod searches only the host's own runtime class, not its superclasses, and
         // setAccessible lets the call pass Java access checks.
         Method refreshIconState = this.parent.getClass().getDeclaredMethod("refreshIconState", boolean.class);
         refreshIconState.setAccessible(true);
         refreshIconState.invoke(this.parent, false);
      } catch (ReflectiveOperationException e) {
         // Any lookup or invocation failure, including an exception thrown inside
         // refreshIconState, is rethrown as IllegalStateException.
         throw new IllegalStateException(e);
      }
   }

   /** The value of the host's field name (textInputLayout or endIconView). */
   public static Object hostField(LinearLayout host, String name) {
      try {
         // Same lookup rule as updateIconState: the field must be declared on the host's runtime
         // class itself.
         Field field = host.getClass().getDeclaredField(name);
         field.setAccessible(true);
         return field.get(host);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   public void teardown() {
   }
}
