package app.core;

import android.content.res.Resources;

import java.io.IOException;

/**
 * A simple interface that can load an Android resource of a specific type from an ID.
 *
 * @param <R> The type of resource being loaded.
 */
public interface ResourceCodec<R> {
  /** Returns an instance of the resource type for the given resource ID. */
  R load(Resources resources, int id, Resources.Theme theme);

  /** Handles the given data; may throw an {@link IOException}. */
  void write(R data) throws IOException;

  /** Returns the Class of the resource handled by this codec. */
  Class<R> getResourceClass();
}
