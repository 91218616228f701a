package app.core;

/** A selectable audio source list: which item is selected. */
public class AudioSource {
    public int selectedIndex = -1;

    /** Selects the item at index; without force an unchanged selection is left as it is. */
    public static void setItemSelected(AudioSource source, int index, boolean force) {
        if (force || source.selectedIndex != index) {
            source.selectedIndex = index;
        }
    }
}
