/*
 * An immutable bundle of a track spec, target, provider, item list, label, start and end values,
 * and extras. The no-argument constructor supplies empty defaults, and a copy constructor is also
 * provided.
 */
package app.core;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class MediaInfo {

  public final TrackSpec source;

  public final MediaTarget target;

  public final MediaProvider provider;

  /** Will not be {@code null}. */
  public final List items;

  public final CharSequence label;

  public final int start;

  public final int end;

  /** Will not be {@code null}. */
  public final Bundle extras;

  public MediaInfo() {
    this.source = null;
    this.target = null;
    this.provider = null;
    this.items = Collections.emptyList();
    this.label = null;
    this.start = 0;
    this.end = 0;
    this.extras = Bundle.EMPTY;
  }

  public MediaInfo(
          TrackSpec source,
          MediaTarget target,
          MediaProvider provider,
          List items,
          CharSequence label,
          int start,
          int end,
          Bundle extras) {
    this.source = source;
    this.target = target;
    this.provider = provider;
    // getClass() throws a NullPointerException for a null items list, which keeps the list
    // non-null.
    items.getClass();
    this.items = items;
    this.label = label;
    this.start = start;
    this.end = end;
    // A null extras value is replaced by Bundle.EMPTY, so the field is never null.
    this.extras = extras != null ? extras : Bundle.EMPTY;
  }

  /** Copies all values from another instance. */
  public MediaInfo(MediaInfo other) {
    // The copy shares the same list, bundle and other references with the source instance; nothing
    // is cloned.
    this.source = other.source;
    this.target = other.target;
    this.provider = other.provider;
    this.items = other.items;
    this.label = other.label;
    this.start = other.start;
    this.end = other.end;
    this.extras = other.extras;
  }

}
