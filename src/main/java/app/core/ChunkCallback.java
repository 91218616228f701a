/*
 * Callback with one method that receives a list, a ChunkInfo, an index and two floats.
 */
package app.core;

import java.util.List;

public interface ChunkCallback {
  void onEpisodeSelected(List items, ChunkInfo chunkInfo, float firstValue, int index, float secondValue);
}
