package app.core;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * Predicate that evaluates to {@code true} if each of its components evaluates to {@code true}.
 * The components are evaluated in order, and evaluation will be "short-circuited" as soon as a
 * false predicate is found.
 */
public final class AndPredicate<T> implements  Predicate<T>, Serializable {
  /**
   * The list is stored as passed, without a copy, so later changes to it change every result.
   */
  public final List<? extends  Predicate<? super T>> predicates;
  private static final long serialVersionUID = 0;

  public AndPredicate(List<? extends  Predicate<? super T>> list) {
    this.predicates = list;
  }

  @Override
  public boolean apply(T input) {
    // An empty list yields true.
    int i = 0;
    while (i < this.predicates.size()) {
      // Stops at the first false; the predicates after it are not evaluated.
      if (this.predicates.get(i).apply(input)) {
        i++;
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof AndPredicate) {
      // Equal when the lists hold equal predicates in the same order; the type argument is
      // ignored.
      return this.predicates.equals(((AndPredicate) obj).predicates);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // List hash plus a fixed offset. This stays consistent with equals.
    return this.predicates.hashCode() + 306654252;
  }

  @Override
  public String toString() {
    // Produces, for example, "Predicates.and(a,b)".
    StringBuilder sbAppend = new StringBuilder("Predicates.and(");
    boolean z = true;
    Iterator<? extends  Predicate<? super T>> it = this.predicates.iterator();
    while (it.hasNext()) {
      Predicate<? super T> next = it.next();
      if (!z) {
        sbAppend.append(',');
      }
      sbAppend.append(next);
      z = false;
    }
    return sbAppend.append(')').toString();
  }
}
