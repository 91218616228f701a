/*
 * Reacts to global layout passes, with kind picking the popup. For an AppCompatSpinner it shows
 * the internal popup if it is not showing, then unregisters itself. A DropdownPopup is re-measured
 * and re-shown while its spinner is attached and visible, and dismissed otherwise. Cascading and
 * standard menu popups are re-shown while non-modal and their anchor is shown, and dismissed
 * otherwise. The spinner's popup is reached by reflection through internalPopup.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;
import androidx.appcompat.widget.AppCompatSpinner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

// Global layout listener shared by the spinner and the menu popups; kind selects the target.
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: {
                AppCompatSpinner spinner = (AppCompatSpinner) target;
                // isShowing returns a boolean, which reflection boxes; the popup is shown only
                // when it is not already showing.
                if (!(Boolean) internalPopup(spinner, "isShowing")) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    // The spinner's text direction and alignment are passed so the popup's list
                    // lays out like the spinner.
                    internalPopup(spinner, "show", textDirection, textAlignment);
                }

                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Removing itself makes kind 0 run once; kinds 1 to 3 never unregister here
                    // and run on every layout pass.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                break;
            }
            case 1: {
                DropdownPopup popup = (DropdownPopup) target;
                View view = popup.spinner;
                popup.getClass();
                // getGlobalVisibleRect fills tempRect and returns false when the spinner is fully
                // clipped. In that case, or when it is detached, the popup is dismissed instead of
                // shown.
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(popup.tempRect)) {
                    // The width is recomputed before show, so the popup is sized from the current
                    // content.
                    popup.computeContentWidth();
                    popup.show();
                } else {
                    popup.dismiss();
                }
                break;
            }
            case 2: {
                CascadingMenuPopup cascadingMenuPopup = (CascadingMenuPopup) target;
                if (cascadingMenuPopup.isShowing()) {
                    ArrayList showingDropdownPopup = cascadingMenuPopup.showingMenus;
                    // An empty menu list does nothing, and the first showing menu's modal flag
                    // decides for the whole cascade.
                    if (showingDropdownPopup.size() > 0 && !((TransitionStep) showingDropdownPopup.get(0)).popup.modal) {
                        View anchor = cascadingMenuPopup.hostView;
                        if (anchor != null && anchor.isShown()) {
                            for (TransitionStep showingMenu : (ArrayList<TransitionStep>) showingDropdownPopup) {
                                // Every showing menu is shown again in list order.
                                showingMenu.popup.show();
                            }
                        } else {
                            // A missing or hidden host view closes the whole cascade.
                            cascadingMenuPopup.dismiss();
                        }
                    }
                }
                break;
            }
            default: {
                StandardMenuPopup standardMenuPopup = (StandardMenuPopup) target;
                if (standardMenuPopup.isShowing() && !standardMenuPopup.popupWindow.modal) {
                    View anchor2 = standardMenuPopup.anchorView;
                    if (anchor2 != null && anchor2.isShown()) {
                        standardMenuPopup.popupWindow.show();
                    } else {
                        standardMenuPopup.dismiss();
                    }
                }
                break;
            }
        }
    }

    /**
     * Calls the spinner's popup (AppCompatSpinner.mPopup, a package-private SpinnerPopup) by
     * reflection: isShowing(), or show(textDirection, textAlignment).
     */
    private static Object internalPopup(AppCompatSpinner spinner, String name, Object... args) {
        try {
            Method getInternalPopup = AppCompatSpinner.class.getDeclaredMethod("getInternalPopup");
            getInternalPopup.setAccessible(true);
            Object popup = getInternalPopup.invoke(spinner);
            // Every argument is typed as int, matching show(int, int); isShowing gets an empty
            // array and so takes no arguments.
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, int.class);
            // The method is looked up on the declared return type of getInternalPopup;
            // setAccessible is needed because that type is not public.
            Method method = getInternalPopup.getReturnType().getMethod(name, types);
            method.setAccessible(true);
            return method.invoke(popup, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
