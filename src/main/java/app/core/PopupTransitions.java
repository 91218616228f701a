/*
 * Static helpers that set the enter or exit transition of a PopupWindow.
 */
package app.core;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class PopupTransitions {
		public static void setEnterTransition(PopupWindow p, Transition t) {
				p.setEnterTransition(t);
		}

		public static void setExitTransition(PopupWindow p, Transition t) {
				p.setExitTransition(t);
		}
}
