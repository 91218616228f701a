/*
 * Mutable holder of reader position fields plus a pending list; the constructor starts with no
 * table and zero size and index.
 */
package app.core;

import java.util.ArrayList;

public final class ReadState {
  public boolean eof;
  public int[] table;
  public ProtoFields mediaBuffer;
  public int markPosition;
  public int tableSize;
  public int tableIndex;
  public int bitPosition;
  public int readOffset;
  public int readLimit;
  public int bitCount;
  public final ArrayList pending = new ArrayList();

  public ReadState() {
    table = null;
    tableSize = 0;
    tableIndex = 0;
  }
}
