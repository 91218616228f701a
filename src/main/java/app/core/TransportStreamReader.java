/*
 * Mutable state shared by program-map handling: every field is public, is filled as sections
 * arrive, and is never reset here.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.List;

/**
 * The MPEG transport stream reader state a program-map section updates: the PCR pid, the payload
 * readers by pid, the pids and track ids already seen, the shared ID3 reader, the output, the
 * number of program maps still expected and whether the tracks are complete.
 */
public final class TransportStreamReader {
    /**
     * The caller's list itself is kept, not a copy, so the adjusters are shared with whoever built
     * this reader.
     */
    public final List timestampAdjusters;
    public final ReaderFactory readerFactory;
    public final OutputTrackProvider output;
    /**
     * Keyed by pid; starts empty.
     */
    public final SparseArray readers = new SparseArray();
    public final SparseBooleanArray trackIds = new SparseBooleanArray();
    public final SparseBooleanArray trackPids = new SparseBooleanArray();
    public PayloadReader id3Reader;
    public int pcrPid;
    /**
     * Starts at 0 until a caller sets it.
     */
    public int remainingPmts;
    public boolean tracksEnded;

    public TransportStreamReader(List timestampAdjusters, ReaderFactory readerFactory, OutputTrackProvider output) {
        this.timestampAdjusters = timestampAdjusters;
        this.readerFactory = readerFactory;
        this.output = output;
    }
}
