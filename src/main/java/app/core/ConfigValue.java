/*
 * Immutable value of two long settings and a set of flags, with equality, hashing and text form
 * based on all three fields.
 */
package app.core;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(
            long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConfigValue)) {
            return false;
        }

        ConfigValue that = (ConfigValue) o;

        // flags is compared with equals, so it must be non-null here and in hashCode.
        return 
               this.delta == that.delta
               
               && this.maxAllowedDelay == that.maxAllowedDelay
               
               && this.flags.equals(that.flags);
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        // Each field is folded in by multiplying by 1000003 and XOR-ing; a long is first cut to 32
        // bits by XOR-ing its halves, so a delta of 0x100000001 contributes 0, the same as 0.
        h$ *= 1000003;
        h$ ^= (int) ((delta >>> 32) ^ delta);
        h$ *= 1000003;
        h$ ^= (int) ((maxAllowedDelay >>> 32) ^ maxAllowedDelay);
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "ConfigValue{" + "delta=" + delta + ", " + "maxAllowedDelay=" + maxAllowedDelay + ", " + "flags=" + flags + "}";
    }

}
