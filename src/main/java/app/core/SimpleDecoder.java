/*
 * Runs a fixed pool of input and output buffers between a caller and a DecodeThread started in the
 * constructor. The caller borrows an empty input with getState, fills it, and returns it with
 * queueInputBuffer or setListener. decodeNext waits for a queued input plus a free output,
 * decodes, and queues the result for getSnapshot; the caller then hands each output back through
 * releaseOutputBuffer. Every shared field is read and written under lock, and a decode error is
 * stored and rethrown from the next getState, getSnapshot or queueInputBuffer call.
 */
package app.core;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * Decodes queued input buffers on a background thread, either as images or as subtitles
 * depending on {@link #mode}.
 */
public final class SimpleDecoder implements SubtitleDecoder, Decoder {

  /**
   * At most one input is lent to the caller at a time. getState requires this field to be null,
   * and queueInputBuffer accepts only this buffer.
   */
  public Base dequeuedInputBuffer;
  /**
   * Set once decoding fails. decodeNext then stops, and the caller-facing methods rethrow it
   * unchecked.
   */
  public DecodeException exception;
  /**
   * Set by flush and cleared by decodeNext, which then resets the subtitle parser for the next
   * input and drops any output decoded while the flush happened.
   */
  public boolean flushed;
  public boolean released;

  /** 0 decodes images with a {@link BitmapDecoder}; any other value parses subtitles. */
  public int mode;
  public Object decoder;

  public final Object lock = new Object();
  /**
   * Sentinel meaning no start time. seekTo replaces it, and inputs earlier than a set start time
   * are still decoded but marked to be skipped.
   */
  public long outputStartTimeUs = -9223372036854775807L;

  public final ArrayDeque<Base> queuedInputBuffers = new ArrayDeque<>();
  public final ArrayDeque<BaseTimer> queuedOutputBuffers = new ArrayDeque<>();

  /**
   * Used as a stack: entries below availableInputBufferCount are free, and buffers are pushed and
   * popped at that index. The output pool works the same way.
   */
  public final Base[] availableInputBuffers;
  public int availableInputBufferCount;
  public final BaseTimer[] availableOutputBuffers;
  public int availableOutputBufferCount;

  public final DecodeThread decodeThread;

  public SimpleDecoder(SubtitleParser parser) {
    this(1, new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
    Check.checkState(availableInputBufferCount == availableInputBuffers.length);
    for (Base inputBuffer : availableInputBuffers) {
      inputBuffer.ensureCapacity(1024);
    }
    decoder = parser;
  }

  /**
   * Creates a new instance.
   *
   * @param inputBuffers An array of nulls that will be used to store references to input buffers.
   * @param outputBuffers An array of nulls that will be used to store references to output buffers.
   */
  public SimpleDecoder(Base[] inputBuffers, BaseTimer[] outputBuffers) {
    this(0, inputBuffers, outputBuffers);
  }

  public SimpleDecoder(BitmapDecoder bitmapDecoder) {
    this(0, new Base[1], new ImageOutputBuffer[1]);
    decoder = bitmapDecoder;
  }

  /**
   * The decode thread starts here, before the public constructors assign decoder. decode reads
   * decoder only after a buffer has been queued under lock.
   */
  private SimpleDecoder(int mode, Base[] inputBuffers, BaseTimer[] outputBuffers) {
    // The mode has to be known before the buffers are created.
    this.mode = mode;
    this.availableInputBuffers = inputBuffers;
    availableInputBufferCount = inputBuffers.length;
    for (int i = 0; i < availableInputBufferCount; i++) {
      availableInputBuffers[i] = createInputBuffer();
    }
    this.availableOutputBuffers = outputBuffers;
    availableOutputBufferCount = outputBuffers.length;
    for (int i = 0; i < availableOutputBufferCount; i++) {
      availableOutputBuffers[i] = createOutputBuffer();
    }
    decodeThread = new DecodeThread(this);
    decodeThread.start();
  }

  @Override
  public final void flush() {
    // Returns both the lent input and the queued inputs, cleared, to the free pool. It also calls
    // update on each undelivered output and removes it from the queue.
    synchronized (lock) {
      flushed = true;
      Base inputBuffer = dequeuedInputBuffer;
      if (inputBuffer != null) {
        inputBuffer.clear();
        availableInputBuffers[availableInputBufferCount++] = inputBuffer;
        dequeuedInputBuffer = null;
      }
      while (!queuedInputBuffers.isEmpty()) {
        Base queuedInputBuffer = queuedInputBuffers.removeFirst();
        queuedInputBuffer.clear();
        availableInputBuffers[availableInputBufferCount++] = queuedInputBuffer;
      }
      while (!queuedOutputBuffers.isEmpty()) {
        queuedOutputBuffers.removeFirst().update();
      }
    }
  }

  @Override
  public final void release() {
    synchronized (lock) {
      released = true;
      // Wakes decodeNext if it is waiting, so it sees released and returns false. join then waits
      // for the thread, and an interrupt is re-asserted on the current thread rather than lost.
      lock.notify();
    }
    try {
      decodeThread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  @Override
  public final void setListener(SubtitleInputBuffer inputBuffer) {
    queueInputBuffer(inputBuffer);
  }

  @Override
  public final void seekTo(long timeUs) {
    synchronized (lock) {
      // Allowed only when every input buffer is back in the pool, or when a flush has happened
      // since the last decode began.
      Check.checkState(availableInputBufferCount == availableInputBuffers.length || flushed);
      outputStartTimeUs = timeUs;
    }
  }

  @Override
  public void setPlaybackPosition(long positionUs) {
  }

  @Override
  public final Object getState() {
    Base inputBuffer;
    synchronized (lock) {
      if (exception != null) {
        throw sneakyThrow(exception);
      }
      Check.checkState(dequeuedInputBuffer == null);
      int count = availableInputBufferCount;
      // Pops the top free buffer, e.g. a count of 2 lends index 1 and leaves the count at 1. With
      // none free it returns null and records null as lent.
      if (count == 0) {
        inputBuffer = null;
      } else {
        inputBuffer = availableInputBuffers[availableInputBufferCount = count - 1];
      }
      dequeuedInputBuffer = inputBuffer;
    }
    return inputBuffer;
  }

  public final Base createInputBuffer() {
    switch (mode) {
      case 0:
        return new Base(1);
      default:
        return new SubtitleInputBuffer(1);
    }
  }

  public final BaseTimer createOutputBuffer() {
    switch (mode) {
      case 0:
        return new ImageOutputBuffer(this);
      default:
        return new DecoderSubtitleOutputBuffer(this);
    }
  }

  public final DecodeException createUnexpectedDecodeException(Throwable error) {
    switch (mode) {
      case 0:
        return new ImageDecodeException("Unexpected decode error", error);
      default:
        return new SubtitleDecodeException("Unexpected decode error", error);
    }
  }

  /**
   * Expected decode failures are returned as an exception rather than thrown; a null result means
   * the output buffer was filled.
   */
  public final DecodeException decode(Base inputBuffer, BaseTimer outputBuffer, boolean reset) {
    switch (mode) {
      case 0:
        {
          ImageOutputBuffer imageOutput = (ImageOutputBuffer) outputBuffer;
          ImageDecodeException error;
          try {
            ByteBuffer buffer = inputBuffer.data;
            buffer.getClass();
            // The bitmap decode reads the backing array directly, so the buffer must be
            // array-backed with an array offset of 0.
            Check.checkState(buffer.hasArray());
            Check.checkArgument(buffer.arrayOffset() == 0);
            BitmapDecoder bitmapDecoder = (BitmapDecoder) decoder;
            byte[] data = buffer.array();
            int remaining = buffer.remaining();
            bitmapDecoder.getClass();
            imageOutput.image = BitmapDecoder.decode(remaining, data);
            imageOutput.timeUs = inputBuffer.timeUs;
            error = null;
          } catch (ImageDecodeException e) {
            error = e;
          }
          return error;
        }
      default:
        {
          SubtitleInputBuffer subtitleInput = (SubtitleInputBuffer) inputBuffer;
          SubtitleOutputBuffer subtitleOutput = (SubtitleOutputBuffer) outputBuffer;
          SubtitleDecodeException error;
          try {
            ByteBuffer buffer = subtitleInput.data;
            buffer.getClass();
            byte[] data = buffer.array();
            int limit = buffer.limit();
            SubtitleParser parser = (SubtitleParser) decoder;
            if (reset) {
              parser.reset();
            }
            Subtitle subtitle = parser.parse(data, 0, limit);
            long timeUs = subtitleInput.timeUs;
            long subsampleOffsetUs = subtitleInput.subsampleOffsetUs;
            subtitleOutput.timeUs = timeUs;
            subtitleOutput.subtitle = subtitle;
            // Long.MAX_VALUE means there is no subsample offset, so the sample time is used
            // instead: time 3000 with that value gives 3000.
            subtitleOutput.subsampleOffsetUs =
                subsampleOffsetUs != Long.MAX_VALUE ? subsampleOffsetUs : timeUs;
            subtitleOutput.shouldBeSkipped = false;
            error = null;
          } catch (Exception e) {
            // Other exceptions propagate, and decodeNext turns runtime ones into an unexpected
            // decode exception.
            if (!(e instanceof SubtitleDecodeException)) {
              throw e;
            }
            error = (SubtitleDecodeException) e;
          }
          return error;
        }
    }
  }

  /**
   * Decodes one queued input buffer.
   *
   * @return Whether decoding may continue; false once released or after a decode error.
   */
  public final boolean decodeNext() throws InterruptedException {
    Base inputBuffer;
    BaseTimer outputBuffer;
    boolean resetDecoder;
    synchronized (lock) {
      // Sleeps until released, or until an input is queued and an output is free. queueInputBuffer
      // and releaseOutputBuffer notify when both conditions hold.
      while (!released && !(!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0)) {
        lock.wait();
      }
      if (released) {
        return false;
      }
      inputBuffer = queuedInputBuffers.removeFirst();
      outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
      // Reading and clearing flushed in one step means the parser is reset once per flush.
      resetDecoder = flushed;
      flushed = false;
    }
    // An input with flag 4 is not decoded; the flag is copied to its output. For other inputs,
    // flag 134217728 is copied the same way.
    if (inputBuffer.hasFlag(4)) {
      outputBuffer.addFlag(4);
    } else {
      outputBuffer.timeUs = inputBuffer.timeUs;
      if (inputBuffer.hasFlag(134217728)) {
        outputBuffer.addFlag(134217728);
      }
      long timeUs = inputBuffer.timeUs;
      boolean beforeStart;
      synchronized (lock) {
        long startTimeUs = outputStartTimeUs;
        // For example, a start time of 5000 marks an input at 4000 as skipped, while an input at
        // 5000 is delivered.
        beforeStart = startTimeUs != -9223372036854775807L && timeUs < startTimeUs;
      }
      if (beforeStart) {
        outputBuffer.shouldBeSkipped = true;
      }
      DecodeException error;
      try {
        error = decode(inputBuffer, outputBuffer, resetDecoder);
      } catch (RuntimeException e) {
        error = createUnexpectedDecodeException(e);
      } catch (OutOfMemoryError e) {
        error = createUnexpectedDecodeException(e);
      }
      // On error the method returns false, and the stored exception surfaces on the caller's next
      // call.
      if (error != null) {
        synchronized (lock) {
          exception = error;
        }
        return false;
      }
    }
    synchronized (lock) {
      // A flush during decoding makes this output stale, so it is passed to update instead of
      // being queued, and skipped outputs are handled the same way.
      if (flushed) {
        outputBuffer.update();
      } else if (outputBuffer.shouldBeSkipped) {
        outputBuffer.update();
      } else {
        queuedOutputBuffers.addLast(outputBuffer);
      }
      // The input goes back to the free pool only after decoding has finished with it.
      inputBuffer.clear();
      availableInputBuffers[availableInputBufferCount++] = inputBuffer;
    }
    return true;
  }

  @Override
  public final BaseTimer getSnapshot() {
    synchronized (lock) {
      if (exception != null) {
        throw sneakyThrow(exception);
      }
      if (!queuedOutputBuffers.isEmpty()) {
        return queuedOutputBuffers.removeFirst();
      }
    }
    return null;
  }

  /**
   * @param inputBuffer The buffer that will be queued; it must be the buffer that was last
   *     dequeued.
   */
  public final void queueInputBuffer(Base inputBuffer) {
    synchronized (lock) {
      if (exception != null) {
        throw sneakyThrow(exception);
      }
      // Passing any buffer other than the one lent by getState fails here.
      Check.checkArgument(inputBuffer == dequeuedInputBuffer);
      queuedInputBuffers.addLast(inputBuffer);
      if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
        // An input buffer is queued and there is at least one output buffer that can be used to
        // decode it. Wake up the decoder thread.
        lock.notify();
      }
      dequeuedInputBuffer = null;
    }
  }

  public final void releaseOutputBuffer(BaseTimer outputBuffer) {
    synchronized (lock) {
      // The buffer is reset before reuse, then the decode thread is woken if an input was waiting
      // for a free output.
      outputBuffer.reset();
      availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
      if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
        lock.notify();
      }
    }
  }

  /** Throws the given exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
