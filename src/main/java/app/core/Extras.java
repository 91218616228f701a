/*
 * Plain holder of a list of pending bundles and one service reference, both shared mutable fields.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The browser service's pending root extras and its platform service: the bundles wait in items
 * until a session token gives them the session binder.
 */
public final class Extras {
    public final ArrayList<Bundle> items = new ArrayList<>();
    public SessionService service;
}
