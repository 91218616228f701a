/*
 * Observer handed a DrawScope per event; onComplete defaults to nothing.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public interface EventListener2 extends Observer {
	void onEvent(DrawScope scope);

	default void onComplete() {
	}
}
