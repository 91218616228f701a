/*
 * Creates codec holders for a decode handle, optionally rendering to an output Surface.
 */
package app.core;

import android.view.Surface;

public interface MediaCodecFactory {

    CodecHolder createCodec(Handle decodeResult) throws CodecException;

    CodecHolder createSurfaceCodec(Handle decodeResult, Surface outputSurface, boolean isVideo) throws CodecException;
}
