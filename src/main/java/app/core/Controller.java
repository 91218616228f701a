/*
 * Holds two live data streams for the main screen; state starts at 0 and events starts with no
 * value.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** View model of the main screen: notices to show (events, fed through eventSink) and the state value, the page the main screen shows. */
public final class Controller extends ViewModel {
    public final MutableLiveData<Event5> events = new MutableLiveData<>();
    public final MutableLiveData<Integer> state = new MutableLiveData<>(0);
    public final EventSink eventSink = new EventSink();

    /** Delivers notices to the events live data from any thread. */
    public final class EventSink {
        public void dispatch(Event5 event) {
            // postValue works from any thread, but several posts before the main thread runs
            // deliver only the last event.
            events.postValue(event);
        }
    }
}
