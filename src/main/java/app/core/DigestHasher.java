/*
 * Wraps a given MessageDigest together with a HasherState of its own, and getState returns that
 * same state object on every call.
 */
package app.core;

import java.security.MessageDigest;

public final class DigestHasher implements Hasher {
  public final MessageDigest digest;
  public final HasherState state = new HasherState();

  public DigestHasher(MessageDigest digest) {
    this.digest = digest;
  }

  @Override public final HasherState getState() {
    return state;
  }

}
