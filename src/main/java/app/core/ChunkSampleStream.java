/*
 * Exposes one track of a shared SampleQueues as a readable stream. handle delivers the next queued
 * sample's metadata and bytes, or a format change, and onTimeout skips samples up to a position.
 * Both call prepareTrack before touching the queue, and releaseTrack when they end with nothing
 * read or skipped. Queue indices are read and moved only inside synchronized(queue) blocks, while
 * sample bytes are copied outside the lock.
 */
package app.core;

import java.io.IOException;

public final class ChunkSampleStream implements ConnectionHandler {
    public final SampleQueues sampleQueue;

    public final int trackIndex;

    public ChunkSampleStream(SampleQueues sampleQueue, int trackIndex) {
        this.sampleQueue = sampleQueue;
        this.trackIndex = trackIndex;
    }

    /**
     * outputBuffer is a bit set: 2 forces a format report, 1 peeks without consuming, 4 skips
     * copying sample bytes. The result is -4 when the holder got a sample or the end marker, -5
     * when a format went to serviceRegistry, and -3 when nothing was read or the queues are
     * aborted.
     */
    @Override
    public int handle(ServiceRegistry2 serviceRegistry, Base i_flush, int outputBuffer) {
        SampleQueues sampleQueues = sampleQueue;
        int track = trackIndex;

        int result = -3;
        if (!sampleQueues.isAborted()) {
            sampleQueues.prepareTrack(track);
            SampleQueue queue = sampleQueues.sampleQueueArray[track];
            boolean loadingFinished = sampleQueues.loadingFinished;

            boolean formatRequired = (outputBuffer & 2) != 0;

            SampleBuffer extras = queue.buffer;

            synchronized (queue) {
                i_flush.noData = false;

                int readIndex = queue.readIndex;
                boolean hasNextSample = readIndex != queue.writeIndex;

                // With no unread sample, a finished load or writer yields flag 4 and time
                // Long.MIN_VALUE; otherwise only a pending format that is required or differs from
                // the downstream one is reported.
                if (!hasNextSample) {
                    if (loadingFinished || queue.finishedWriting) {
                        i_flush.flags = 4;
                        i_flush.timeUs = Long.MIN_VALUE;
                        result = -4;
                    } else {
                        Format pending = queue.pendingFormat;
                        if (pending != null && (formatRequired || pending != queue.downstreamFormat)) {
                            queue.updateFormat(pending, serviceRegistry);
                            result = -5;
                        } else {
                            result = -3;
                        }
                    }
                } else {
                    // infoQueue is indexed from baseIndex, while the flag, time, offset and size
                    // arrays use the ring slot from mapIndex. A format change wins over the sample
                    // and leaves readIndex unchanged, so the next call reaches the same sample.
                    Format format = queue.infoQueue.get(queue.baseIndex + readIndex).format;
                    if (formatRequired || format != queue.downstreamFormat) {
                        queue.updateFormat(format, serviceRegistry);
                        result = -5;
                    } else {
                        int ringIdx = queue.mapIndex(queue.readIndex);
                        if (queue.hasSampleAt(ringIdx)) {
                            i_flush.flags = queue.flagsArr[ringIdx];
                            if (queue.readIndex == queue.writeIndex - 1 && (loadingFinished || queue.finishedWriting)) {
                                i_flush.addFlag(536870912);
                            }
                            i_flush.timeUs = queue.timesUs[ringIdx];
                            extras.offset = queue.offsets[ringIdx];
                            extras.size = queue.sizes[ringIdx];
                            extras.auxData = queue.auxData[ringIdx];
                            result = -4;
                        } else {
                            i_flush.noData = true;
                            result = -3;
                        }
                    }
                }
            }

            // Bytes are copied only for a real sample, never for the flag-4 end result. A peek
            // discards the returned reader state and keeps readIndex, so a later non-peek read
            // copies the same bytes again.
            if (result == -4 && !i_flush.hasFlag(4)) {
                boolean peek = (outputBuffer & 1) != 0;
                boolean omitSampleData = (outputBuffer & 4) != 0;

                if (!omitSampleData) {
                    if (peek) {
                        FormatReader reader = queue.reader;
                        SampleBuffer sampleBuffer = queue.buffer;
                        FormatReader.readSample(reader.state, i_flush, sampleBuffer, reader.dataBuffer);
                    } else {
                        FormatReader reader = queue.reader;
                        SampleBuffer sampleBuffer = queue.buffer;
                        reader.state = FormatReader.readSample(reader.state, i_flush, sampleBuffer, reader.dataBuffer);
                    }
                }

                if (!peek) {
                    queue.readIndex++;
                }
            }

            // releaseTrack runs only on -3; the -4 and -5 results return without it.
            if (result == -3) {
                sampleQueues.releaseTrack(track);
            }
        }

        return result;
    }

    @Override
    public boolean isReady() {
        SampleQueues sampleQueues = sampleQueue;
        return !sampleQueues.isAborted() && sampleQueues.sampleQueueArray[trackIndex].isReadyFor(sampleQueues.loadingFinished);
    }

    /**
     * Throws the first error found, in this order: a DRM session in state 1, a fatal load error,
     * then a pending load error.
     */
    @Override
    public void reset() {
        try {
            SampleQueues sampleQueues = sampleQueue;
            SampleQueue queue = sampleQueues.sampleQueueArray[trackIndex];

            DrmSession drmSession = queue.drmSession;
            if (drmSession != null && drmSession.getState() == 1) {
                SessionError sessionError = queue.drmSession.getError();
                throw sessionError;
            }

            int chunkIndex = sampleQueues.chunkHolder.getLastChunkIndex(sampleQueues.chunkIndex);
            IOException _exc = sampleQueues.loadErrorHolder.fatalError;
            if (_exc != null) {
                throw _exc;
            }

            PendingLoadError err = (PendingLoadError) sampleQueues.loadErrorHolder.pendingError;
            if (err != null) {
                // When the last chunk index is Integer.MIN_VALUE, the pending error's lastIndex
                // stands in. The error is thrown only if pendingIndex is beyond that index:
                // pendingIndex 7 against 5 throws, 5 against 5 does not.
                if (chunkIndex == Integer.MIN_VALUE) {
                    chunkIndex = err.lastIndex;
                }
                if (err.error != null && err.pendingIndex > chunkIndex) {
                    throw err.error;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int onTimeout(long positionUs) {
        SampleQueues sampleQueues = sampleQueue;
        int track = trackIndex;

        int skipped = 0;
        if (!sampleQueues.isAborted()) {
            sampleQueues.prepareTrack(track);
            SampleQueue queue = sampleQueues.sampleQueueArray[track];
            boolean loadingFinished = sampleQueues.loadingFinished;

            int count = 0;
            synchronized (queue) {
                int ringIdx = queue.mapIndex(queue.readIndex);
                int readIndex = queue.readIndex;
                int writeIndex = queue.writeIndex;

                // Nothing is skipped when the queue is empty or positionUs precedes the first
                // unread sample. Past maxTimeUs with loading finished, every unread sample goes,
                // e.g. readIndex 5 and writeIndex 9 give 4. A -1 from findSampleIndex counts as
                // zero.
                if (readIndex != writeIndex && positionUs >= queue.timesUs[ringIdx]) {
                    if (positionUs > queue.maxTimeUs && loadingFinished) {
                        count = writeIndex - readIndex;
                    } else {
                        count = queue.findSampleIndex(ringIdx, writeIndex - readIndex, positionUs, true);
                        if (count == -1) {
                            count = 0;
                        }
                    }
                }
            }

            // The lock is dropped between counting and advancing, so Check re-validates that count
            // still fits before writeIndex.
            synchronized (queue) {
                Check.check(count >= 0 && queue.readIndex + count <= queue.writeIndex);
                queue.readIndex += count;
            }

            if (count == 0) {
                sampleQueues.releaseTrack(track);
            }

            skipped = count;
        }

        return skipped;
    }

    // 重新抛出受检异常而无需在签名中声明
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so the original object is thrown; the return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
