/*
 * Abstract random-access float collection that adds one abstract method, setValue(float).
 */
package app.core;

import java.util.RandomAccess;

public abstract class FloatList extends FloatCollectionBase implements RandomAccess, MutableCollectionBase {

    public abstract void setValue(float v);
}
