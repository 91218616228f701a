/*
 * A value key whose equality and hash cover all three fields, so keys for the same period and ad
 * slot match in maps and sets. The one-argument constructor uses -1 for both ad indexes, and isAd
 * tests only adGroupIndex against that -1.
 */
package app.core;

import java.util.Objects;

/** Identifies a media period: the period's uid and, for an ad, its group and index. */
public final class EventKey {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public EventKey(Object periodUid) {
        this(periodUid, -1, -1);
    }

    public EventKey(Object periodUid, int adGroupIndex, int adIndexInAdGroup) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        // periodUid is compared with Objects.equals, so two keys with null uids and equal indexes
        // are equal.
        return other instanceof EventKey && Objects.equals(periodUid, ((EventKey) other).periodUid)
                && adGroupIndex == ((EventKey) other).adGroupIndex && adIndexInAdGroup == ((EventKey) other).adIndexInAdGroup;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex, adIndexInAdGroup);
    }
}
