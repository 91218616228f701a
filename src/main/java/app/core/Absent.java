/*
 * Pairs a plain MutableLiveData subclass, which adds no behavior, with one shared sentinel object.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

/** Live value of a screen; ABSENT marks a value that was never set. */
public class Absent<T> extends MutableLiveData<T> {
    public static final Object ABSENT = new Object();
}
