/*
 * Holder that pairs three integers with a Candidate2 and performs no checks on any of them.
 */
package app.core;

public final class ItemPlacement {
  public final int first;
  public final int second;
  public final int third;
  public final Candidate2 candidate;

  public ItemPlacement(int first, int second, int third, Candidate2 candidate) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.candidate = candidate;
  }
}
