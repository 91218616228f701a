package app.core;

import androidx.lifecycle.MutableLiveData;

/** A lifecycle-aware value holder the file selector observes. */
public final class ObservableValue<T> extends MutableLiveData<T> {
}
