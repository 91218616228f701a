/*
 * Draws random int ids from one shared SecureRandom.
 */
package app.core;

import java.security.SecureRandom;

/** Random positive ids for new keys. */
public final class IdGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    private IdGenerator() {
    }

    public static int nextId() {
        int id = 0;
        while (id == 0) {
            // The mask clears the sign bit and the loop rejects 0, so ids run from 1 to
            // Integer.MAX_VALUE; for example, -5 becomes 2147483643.
            id = RANDOM.nextInt() & 0x7FFFFFFF;
        }
        return id;
    }
}
