/*
 * Comparator that inverts another by passing it the two arguments in swapped order; reversing it
 * returns the wrapped comparator itself rather than a further wrapper.
 */
package app.core;

import java.io.Serializable;
import java.util.Objects;

public final class ReversedComparator extends ReversibleComparator implements Serializable {
  private static final long serialVersionUID = 0L;
  public final ReversibleComparator forwardOrder;

  public ReversedComparator(ReversibleComparator forwardOrder) {
    this.forwardOrder = Objects.requireNonNull(forwardOrder);
  }

  @Override
  public int compare(Object left, Object right) {
    return this.forwardOrder.compare(right, left);
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ReversedComparator) {
      return this.forwardOrder.equals(((ReversedComparator) object).forwardOrder);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Negation keeps this hash apart from the forward order's, except when that hash is 0 or
    // Integer.MIN_VALUE, which negate to themselves.
    return -this.forwardOrder.hashCode();
  }

  @Override
  public String toString() {
    return this.forwardOrder + ".reverse()";
  }

  @Override
  public ReversibleComparator reversed() {
    return this.forwardOrder;
  }
}
