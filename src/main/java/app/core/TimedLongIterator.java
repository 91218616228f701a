/*
 * Passes values through from a wrapped TimedIterator until one reaches startTime; that value is
 * still returned, and hasNext reports false after it.
 */
package app.core;

import com.tencent.bugly.proguard.ah;
import com.tencent.bugly.proguard.as;
import java.util.List;

public final class TimedLongIterator implements TimedIterator, ah {
  public final long startTime;
  /**
   * Holds a TimedIterator or a List, depending on the constructor; the iterator methods cast it to
   * TimedIterator and a casts it to List, so each path needs the matching constructor.
   */
  public final Object source;
  public boolean exhausted;

  public TimedLongIterator(TimedIterator iterator, long startTime) {
    this.source = iterator;
    this.startTime = startTime;
  }

  public TimedLongIterator(long startTime, List values, boolean exhausted) {
    this.startTime = startTime;
    this.source = values;
    this.exhausted = exhausted;
  }

  @Override
  public void a(boolean isDebug, String code) {
    long elapsed = System.currentTimeMillis() - startTime;
    // exhausted picks the label: realtime when set, cache otherwise.
    String type = exhausted ? "realtime" : "cache";
    as.a((List) source, isDebug, elapsed, type, code);
    as.a(isDebug, (List) source);
  }

  @Override
  public boolean hasNext() {
    return !exhausted && ((TimedIterator) source).hasNext();
  }

  @Override
  public long next() {
    Check.check(hasNext());
    long value = ((TimedIterator) source).next();
    // With startTime 100, inputs 40, 90, 120, 150 yield 40, 90, 120 and then stop.
    if (startTime <= value) {
      exhausted = true;
    }
    return value;
  }

  @Override
  public TimedIterator copy() {
    // The copy starts with exhausted false, even when this iterator has already stopped.
    return new TimedLongIterator(((TimedIterator) source).copy(), startTime);
  }
}
