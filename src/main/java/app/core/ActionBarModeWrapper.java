/*
 * Adapts an action mode to an ActionBarContextView: title, subtitle, custom view and
 * title-optional calls go straight to the context view, while menu preparation, item clicks and
 * finishing are handed to the ActionModeCallback. invalidate reruns onPrepareMenu through
 * refreshMenu and then asks the context view's menu presenter, when there is one, to refresh. The
 * custom view is held only through a WeakReference, so getCustomView can return null once that
 * view has been collected.
 */
package app.core;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionBarModeWrapper extends ActionModeBase implements MenuCallback {

  public ActionBarContextView actionBarContext;
  public ActionModeCallback callback;
  public boolean finished;
  public Menu2 menu;
  public Context context;
  public WeakReference customViewRef;

  @Override
  public final void finish() {
    // The flag makes finish run once: a second call returns without notifying the callback again.
    if (finished) {
      return;
    }
    finished = true;
    callback.onFinished(this);
  }

  @Override
  public final View getCustomView() {
    Reference reference = this.customViewRef;
    if (reference != null) {
      return (View) reference.get();
    }
    return null;
  }

  @Override
  public final void invalidate(Menu2 menu) {
    // The callback's prepare step runs first, then the presenter is refreshed; a null presenter
    // skips only the second step.
    refreshMenu();
    ActionBarMenuHost actionBarMenuHost = this.actionBarContext.mActionMenuPresenter;
    if (actionBarMenuHost != null) {
      actionBarMenuHost.refresh();
    }
  }

  @Override
  public final Menu2 getMenu() {
    return this.menu;
  }

  @Override
  public final MenuInflater getMenuInflater() {
    // A new inflater is built on every call, from the context view's context rather than from the
    // context field.
    return new ActionModeMenuInflater(this.actionBarContext.getContext());
  }

  @Override
  public final CharSequence getSubtitle() {
    return this.actionBarContext.getSubtitle();
  }

  @Override
  public final CharSequence getTitle() {
    return this.actionBarContext.getTitle();
  }

  @Override
  public final void refreshMenu() {
    Menu2 menu = this.menu;
    this.callback.onPrepareMenu(this, menu);
  }

  @Override
  public final boolean isTitleOptional() {
    return this.actionBarContext.mTitleOptional;
  }

  @Override
  public final void setCustomView(View view) {
    this.actionBarContext.setCustomView(view);
    // Passing null clears the stored reference instead of wrapping null, so getCustomView returns
    // null directly.
    WeakReference weakReference = null;
    if (view != null) {
      weakReference = new WeakReference(view);
    }
    this.customViewRef = weakReference;
  }

  @Override
  public final void setSubtitleRes(int i) {
    // Resource ids are resolved through the context field, not through the context view.
    setSubtitle(this.context.getString(i));
  }

  @Override
  public final void setSubtitle(CharSequence charSequence) {
    this.actionBarContext.setSubtitle(charSequence);
  }

  @Override
  public final void setTitleRes(int i) {
    setTitle(this.context.getString(i));
  }

  @Override
  public final boolean onMenuItemClicked(Menu2 menu, MenuItem menuItem) {
    return this.callback.onMenuItemClicked(this, menuItem);
  }

  @Override
  public final void setTitle(CharSequence title) {
    this.actionBarContext.setTitle(title);
  }

  @Override
  public final void setTitleOptional(boolean z) {
    // The hint is kept in the inherited field as well as on the view; isTitleOptional reads the
    // value back from the view, not from this field.
    this.titleOptionalHint = z;
    this.actionBarContext.setTitleOptional(z);
  }
}
