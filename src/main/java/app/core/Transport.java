/*
 * Declares the operations of a transport: preparing, opening and removing tracks, building
 * requests, reading format and duration, reporting stats, cancelling and releasing.
 */
package app.core;

public interface Transport {
   void cancel();

   long getDurationUs(HttpResponse response);

   TrackHandle openTrack(Request3 request, long contentLength);

   void prepare();

   void release();

   HttpResponseBuilder getBuffer(boolean expectContinue);

   FormatInfo getFormat(HttpResponse response);

   TransportStats getStats();

   void removeTrack(Request3 request);
}
