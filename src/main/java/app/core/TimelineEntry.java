/*
 * A mutable carrier whose public fields are set one by one. Every field starts at its Java default
 * (0, false or null), so startLabel and endLabel stay null unless they are assigned.
 */
package app.core;

import java.util.List;

/**
 * One entry of an incoming event batch: id, start and end time, position, whether it is active,
 * its rate, type index, historical items, offset and duration; start/end labels when the entry is a
 * labelled track span.
 */
public final class TimelineEntry {
    public long id;
    public long startUs;
    public long endUs;
    public long position;
    public boolean enabled;
    public float speed;
    public int index;
    public List items;
    public long offsetUs;
    public long durationUs;
    public String startLabel;
    public String endLabel;
}
