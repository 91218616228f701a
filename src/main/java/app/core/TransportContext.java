/*
 * A value object holding a backend name, payload bytes and a priority; equality and hashing
 * compare the payload by content.
 */
package app.core;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
  public final String backendName;
  public final byte[] payload;
  public final Priority priority;

  public TransportContext(String backendName, byte[] payload, Priority priority) {
    this.backendName = backendName;
    this.payload = payload;
    this.priority = priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportContext) {
      TransportContext that = (TransportContext) o;
      // backendName and priority must be non-null here. A null payload is allowed and matches only
      // another null payload.
      return backendName.equals(that.backendName)
          && Arrays.equals(payload, that.payload)
          && priority.equals(that.priority);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing; Arrays.hashCode gives
    // equal payload contents equal hashes, matching equals.
    h$ *= 1000003;
    h$ ^= backendName.hashCode();
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(payload);
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // The payload is shown as single-line Base64, or as empty text when it is null.
    String extras = payload == null ? "" : Base64.encodeToString(payload, Base64.NO_WRAP);
    return "TransportContext("
        + backendName
        + ", "
        + priority
        + ", "
        + extras
        + ")";
  }
}
