/*
 * Keys a media item by its start and end time. Equality and hash use all three fields.
 */
package app.core;

public final class TimedKey {
    public final MediaItem owner;
    public final long startTime;
    public final long endTime;

    public TimedKey(MediaItem owner, long startTime, long endTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedKey)) {
            return false;
        }
        TimedKey timedKey = (TimedKey) obj;
        // A null owner throws here unless the other key is the same instance.
        return this.startTime == timedKey.startTime && this.owner.equals(timedKey.owner) && this.endTime == timedKey.endTime;
    }

    public int hashCode() {
        long start = this.startTime;
        // Seeds with 217 (7 times 31), adds the folded start, then multiplies by 31 and adds the
        // owner's hash, then does the same with the end's hash. With start 0 the seed stays 217.
        return Long.hashCode(this.endTime) + ((this.owner.hashCode() + ((217 + ((int) (start ^ (start >>> 32)))) * 31)) * 31);
    }
}
