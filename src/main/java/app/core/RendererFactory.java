/*
 * A single-method factory that builds a CompositionRenderer from a context, media and video
 * configs, composition state, an Mp3Transcoder, frame renderers and a frame-rate value.
 */
package app.core;

import android.content.Context;

import java.util.List;

public interface RendererFactory {

    CompositionRenderer createRenderer(Context context,
                       MediaConfig projectConfig,
                       VideoConfig videoConfig,
                       CompositionState compositionState,
                       Mp3Transcoder mediaMuxer,
                       List frameRenderers,
                       long videoFrameRate);
}
