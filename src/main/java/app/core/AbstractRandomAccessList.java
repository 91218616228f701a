package app.core;

import java.util.RandomAccess;

/**
 * {@link AbstractListBase} that also implements {@link java.util.RandomAccess}.
 */
public abstract class AbstractRandomAccessList extends AbstractListBase implements RandomAccess {
    /**
     * Passes false to the base constructor for every random-access subclass.
     */
    protected AbstractRandomAccessList() {
        super(false);
    }
}
