/*
 * A Consumer that copies the key of one captured map entry, cast to String, onto each KeyedItem it
 * accepts; any other argument type fails the cast.
 */
package app.core;

import java.util.Map;
import java.util.function.Consumer;

public final class EntryKeySetter implements Consumer {
    public final Map.Entry entry;

    public EntryKeySetter(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public void accept(Object arg) {
        KeyedItem annotation = (KeyedItem) arg;
        annotation.key = (String) entry.getKey();
    }
}
