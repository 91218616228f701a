/*
 * Immutable pair of an OkHttp Headers value and a Constraints value, stored as given without null
 * checks.
 */
package app.core;

import okhttp3.Headers;

public final class MeasuredPair {
    public final Headers first;
    public final Constraints second;

    public MeasuredPair(Headers headers, Constraints constraints) {
        this.first = headers;
        this.second = constraints;
    }
}
