/*
 * The table is sized to all ScrubMode values, so any mode not set here maps to 0.
 */
package app.core;

/** Switch tables of enum cases: scrubModeMap gives 1 for a moving drag and 2 for a released one. */
public final class SwitchMaps {
    public static final int[] scrubModeMap = new int[ScrubMode.values().length];

    static {
        scrubModeMap[ScrubMode.SCRUB_MOVE.ordinal()] = 1;
        scrubModeMap[ScrubMode.SCRUB_END.ordinal()] = 2;
    }

    private SwitchMaps() {
    }
}
