/*
 * Abstract Resources subclass base that hands null to the superclass constructor.
 */
package app.core;

import android.content.res.Resources;

public abstract class NullContextResources extends Resources {
    protected NullContextResources() {
        super(null);
    }
}
