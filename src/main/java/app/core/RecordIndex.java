/*
 * Record lookup by position and by id, plus a listing per folder id.
 */
package app.core;

import java.util.List;

public interface RecordIndex {
    int count();

    int indexOfId(long j);

    long idAt(int i);

    List listByFolder(long j);
}
