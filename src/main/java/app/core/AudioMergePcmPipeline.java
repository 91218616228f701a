/*
 * Streams the decoded audio of one or more source files, in list order, into the OutputStream
 * handed to invoke, and reports integer progress derived from each file's share of the total
 * duration. With a single path, the whole job goes to Transcoder.mergeToStream. With several
 * paths, the first file is decoded straight into the stream while a prefetcher decodes the
 * following file on a worker thread into a temporary file, which is then copied into the stream
 * and deleted. The result is false on cancellation or on any decode or write failure, and true
 * once every segment is written.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public final class AudioMergePcmPipeline implements Action2 {
   public final List paths;
   public final TargetFormat decoder;
   /**
    * Per-segment durations in the same order as paths; an index past the end or a negative value
    * counts as 0.
    */
   public final List durations;
   public final double totalDuration;
   public final Action2 progress;
   public final CancelSignal canceller;

   public AudioMergePcmPipeline(ArrayList paths, TargetFormat decoder, ArrayList durations, double totalDuration, ActionCallback progress, CancelSignal canceller) {
      this.paths = paths;
      this.decoder = decoder;
      this.durations = durations;
      this.totalDuration = totalDuration;
      this.progress = progress;
      this.canceller = canceller;
   }

   /**
    * Receives the output stream as an untyped argument and returns a Boolean; every failure path
    * is logged and yields false rather than throwing, except an interrupted join.
    */
   @Override
   public final Object invoke(Object pipe) {
      List durations = this.durations;
      double totalDuration = this.totalDuration;
      OutputStream pipeOut = (OutputStream)pipe;
      Intrinsics.checkNotNullParameter(pipeOut, "pipeOut");
      List paths = this.paths;
      Action2 progress = this.progress;
      if (paths.size() > 1) {
         Logger3.log("AudioMergePcmPipeline: \u591a\u6bb5\u9884\u53d6\u89e3\u7801 segments=" + paths.size());
         // One decoder instance is shared by the prefetcher for every segment it decodes ahead of
         // time.
         SegmentDecoder segmentDecoder = new SegmentDecoder(this.decoder, 1, this.canceller);
         ArrayList pathList = (ArrayList)paths;
         ViewModelDelegate prefetcher = new ViewModelDelegate(pathList, this.canceller, segmentDecoder);

         try {
            // Starts decoding segment 1 before segment 0 is written, so the second file's decode
            // overlaps with streaming the first.
            prefetcher.prefetchAudioSegment(1);
            int count = ((Collection)paths).size();
            double elapsed = 0.0;
            int index = 0;

            while(index < count) {
               // Cancellation is checked once per segment; an early return still passes through
               // the finally that stops the worker.
               if ((Boolean)this.canceller.isCancelled()) {
                  return false;
               }

               // A missing or negative duration becomes 0, so that segment gets an empty progress
               // range and contributes nothing to elapsed.
               double segmentDuration = MathUtils.max(((Number)(index >= 0 && index < durations.size() ? durations.get(index) : Double.valueOf(0.0))).doubleValue(), 0.0);
               // Each segment covers its share of the 5..85 progress range.
               int start = (int)(elapsed / MathUtils.max(totalDuration, 0.001) * 75.0) + 5;
               elapsed += segmentDuration;
               // Worked example: totalDuration 10 with durations 4 and 6 gives segment 0 the range
               // 5..35 (0/10*75+5, then 4/10*75+5) and segment 1 the range 35..80; the 0.001 floor
               // keeps a zero total from dividing by zero.
               int scaled = (int)(elapsed / MathUtils.max(totalDuration, 0.001) * 75.0);
               // Caps end at 85 even when the durations sum to more than totalDuration.
               if (scaled > 80) {
                  scaled = 80;
               }

               int end = scaled + 5;
               boolean written;
               if (index == 0) {
                  String path = (String)this.paths.get(index);
                  ProgressTracker tracker;
                  // A zero-length range (start == end) gets no tracker, so that segment reports no
                  // progress.
                  if (progress != null && start < end) {
                     tracker = new ProgressTracker(progress, start, end, 0);
                  } else {
                     tracker = null;
                  }

                  written = Transcoder.mergeToStream(tracker, this.decoder, this.canceller, pipeOut, path);
               } else {
                  // Later segments were decoded ahead of time by the prefetch thread.
                  Thread worker = (Thread)prefetcher.second;
                  // Waits until the prefetch thread has finished decoding this segment; an
                  // InterruptedException is rethrown unchecked.
                  if (worker != null) {
                     try {
                        worker.join();
                     } catch (InterruptedException e) {
                        throw sneakyThrow(e);
                     }
                  }

                  prefetcher.second = null;
                  // getAndSet(null) takes the decoded result and empties the slot, so the same
                  // result can't be consumed twice.
                  DecodedSegment segment = (DecodedSegment)((AtomicReference)prefetcher.third).getAndSet((Object)null);
                  // A missing or unsuccessful prefetch aborts the whole merge.
                  if (segment == null || !(Boolean)segment.success) {
                     Logger3.log("AudioMergePcmPipeline: \u9884\u53d6\u6bb5\u89e3\u7801\u5931\u8d25 index=" + index + " path=" + paths.get(index));
                     return false;
                  }

                  String segmentPath = (String)segment.path;
                  try {
                     FileInputStream input = new FileInputStream(segmentPath);
                     try {
                        // Copies the decoded temporary file in 8192-byte chunks; the input is
                        // closed on both the error path and the normal path.
                        MathUtils.copyStream(input, pipeOut, 8192);
                     } catch (Throwable e) {
                        GeometryUtil.closeWithSuppressed(input, e);
                        throw e;
                     }

                     GeometryUtil.closeWithSuppressed(input, (Throwable)null);
                     pipeOut.flush();
                     if (progress != null) {
                        // The copy has no finer progress, so the tracker jumps straight to this
                        // segment's end value.
                        progress.invoke(end);
                     }

                     written = true;
                  } catch (Exception e) {
                     Logger3.log("AudioMergePcmPipeline: \u9884\u53d6\u6bb5\u5199\u5165 Pipe \u5931\u8d25 index=" + index + " error=" + e.getMessage());
                     written = false;
                  } finally {
                     (new File(segmentPath)).delete();
                  }
               }

               if (!written) {
                  Logger3.log("AudioMergePcmPipeline: \u6bb5\u5199\u5165 Pipe \u5931\u8d25 index=" + index + " path=" + paths.get(index));
                  return false;
               }

               ++index;
               // Once the next index is known and in range, the prefetcher is asked for work keyed
               // by that index before the next pass joins its thread.
               if (index < paths.size()) {
                  prefetcher.prefetchAudioSegment(index);
               }
            }

            // Reports 80 after the last segment, whatever the final end value was.
            if (progress != null) {
               progress.invoke(80);
            }
         } finally {
            // Stops the worker thread on success, on an early false return and on any exception.
            prefetcher.stopWorkerThread();
         }

         return true;
      } else {
         // Taken when paths has one element or fewer; this single file is mapped onto the fixed
         // 5..80 progress range.
         String firstPath = (String)ListUtils2.firstItem(paths);
         return Transcoder.mergeToStream(progress != null ? new ProgressTracker(progress, 5, 80, 0) : null, this.decoder, this.canceller, pipeOut, firstPath);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the throw compiles without a throws clause; the
      // RuntimeException return type lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }
}
