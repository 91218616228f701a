package app.core;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for end icon behaviours. Every hook is a no-op or returns 0, null, false or true, so
 * subclasses override only what they use.
 */
public abstract class EndIconDelegate {
   public final Context context;
   public final CheckableImageButton endIconView;
   public final EndIconHost parent;
   public final TextInputLayout textInputLayout;

   public EndIconDelegate(EndIconHost host) {
      super();
      this.textInputLayout = host.textInputLayout;
      this.parent = host;
      this.context = host.getContext();
      this.endIconView = host.endIconView;
   }

   public int getContentDescriptionResId() {
      return 0;
   }

   public int getIconResId() {
      return 0;
   }

   /**
    * null here and in the listener getters means this delegate supplies none.
    */
   public AccessibilityHook getAccessibilityDelegate() {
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

   public void initAccessibilityNodeInfo(NodeInfo info) {
   }

   /**
    * Decided by type alone, not by any flag.
    */
   public boolean isPasswordToggle() {
      return this instanceof PasswordToggleDelegate;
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
    * Accepts every input type unless overridden.
    */
   public boolean supportsInputType(int inputType) {
      return true;
   }

   public final void updateIconState() {
      // Always clears the checked state on the host and never sets it.
      this.parent.setEndIconChecked(false);
   }

   public void teardown() {
   }
}
