/*
 * Gives a comparator that first ranks address strings by their private-network prefix, then breaks
 * ties by plain string comparison.
 */
package app.core;

import java.util.Comparator;

/** Orders IPv4 addresses for LAN use: 192.168.x first, then 10.x, then 172.16-31.x, then the rest, each by text. */
public final class LanFilter {
    public static final Comparator<String> PRIVATE =
            Comparator.comparingInt(LanFilter::rank).thenComparing(Comparator.naturalOrder());

    private LanFilter() {
    }

    private static int rank(String ip) {
        if (ip.startsWith("192.168.")) {
            return 0;
        }
        if (ip.startsWith("10.")) {
            return 1;
        }
        if (ip.startsWith("172.")) {
            String[] parts = ip.split("\\.");
            try {
                int second = parts.length > 1 ? Integer.parseInt(parts[1]) : -1;
                if (second >= 16 && second <= 31) {
                    return 2;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return 3;
    }
}
