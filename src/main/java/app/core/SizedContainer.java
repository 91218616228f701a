/*
 * capacity only presizes the ArrayList's storage; the list still grows past it.
 */
package app.core;

import java.util.ArrayList;

/** A list made with a known initial capacity. */
public final class SizedContainer extends ArrayList<Object> {
    public SizedContainer(int capacity) {
        super(capacity);
    }
}
