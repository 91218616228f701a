/*
 * slots starts empty and mutable; cleaner stays null until assigned.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** The playback slots of a player; releasing it cancels every slot and frees its session. */
public final class SlotHolder implements SlotSource {
    public final List<Slot> slots = new ArrayList<>();
    public ReferenceCleaner cleaner;
}
