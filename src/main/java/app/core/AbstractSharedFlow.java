/*
 * Keeps a growable array of collector slots under the object's monitor: allocateSlot reuses the
 * first empty entry or doubles the array, and freeSlot clears the entry holding a given slot.
 */
package app.core;

import java.util.Arrays;

/** Base of a flow with collector slots: each collector takes a slot while it runs and frees it when done. */
public abstract class AbstractSharedFlow<S> {
    private S[] slots;

    protected abstract S createSlot();

    protected abstract S[] createSlotArray();

    protected final synchronized S[] getSlots() {
        return slots;
    }

    protected final synchronized S allocateSlot() {
        if (slots == null) {
            slots = createSlotArray();
        }
        // Linear search for the first null. A full array of 4 grows to 8 and the new slot takes
        // index 4; an empty array from createSlotArray grows to 2.
        int index = Arrays.asList(slots).indexOf(null);
        if (index < 0) {
            index = slots.length;
            slots = Arrays.copyOf(slots, Math.max(2, slots.length * 2));
        }
        S slot = createSlot();
        slots[index] = slot;
        return slot;
    }

    protected final synchronized void freeSlot(S slot) {
        if (slots == null) {
            return;
        }
        for (int i = 0; i < slots.length; i++) {
            // Comparison is by identity, so only the exact object allocateSlot returned is
            // cleared.
            if (slots[i] == slot) {
                slots[i] = null;
            }
        }
    }
}
