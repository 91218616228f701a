/*
 * Two LiveData channels for the splash screen. secondLiveData is the same object as
 * agreementLiveData, so a value posted to one reaches observers of both.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Splash screen state: firstLiveData gets whether the user is signed in once the start-up login
 * ends; agreementLiveData (observed as secondLiveData) gets an event that is true when the
 * agreement dialog must be shown.
 */
public final class IndexViewModel extends ViewModel {
    public final MutableLiveData<Boolean> firstLiveData = new MutableLiveData<>();
    /**
     * Each value is wrapped in an Event, which observers read through getContentIfNotHandled.
     */
    public final MutableLiveData<Event<Boolean>> agreementLiveData = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> secondLiveData = agreementLiveData;
}
