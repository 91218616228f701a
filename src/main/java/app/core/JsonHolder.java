/*
 * Static holder of one Gson and one SecureRandom; the private constructor prevents instances.
 */
package app.core;

import com.google.gson.Gson;

import java.security.SecureRandom;

/** Shared JSON converter and random source of the device migration. */
public final class JsonHolder {
    public static final Gson gson = new Gson();
    public static final SecureRandom random = new SecureRandom();

    private JsonHolder() {
    }
}
