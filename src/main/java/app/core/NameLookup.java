/*
 * Maps a name to a list of matches; DEFAULT is a shared AudioEngine constant.
 */
package app.core;

import java.util.List;

public interface NameLookup {

    AudioEngine DEFAULT = new AudioEngine(17);

    List lookup(String name);
}
