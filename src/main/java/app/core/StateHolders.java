/*
 * Shares one static state object holding false, built through `Futures.completed`.
 */
package app.core;

import androidx.compose.runtime.MutableState;

/**
 * Holder for static states.
 */
public abstract class StateHolders {

    public static final MutableState falseState = Futures.completed(Boolean.FALSE);
}
