package app.core;


import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
/**
 * Turns a loaded resource into another (e.g. a bitmap into a drawable, a GIF into its bytes).
 * Implementers override the form they handle; the defaults pass the resource on unchanged.
 */
public interface ResourceTranscoder {
    default ValueSource wrap(ValueSource resource, Options options) {
        return resource;
    }

    default Resource copyBuffer(Resource input, Options options) {
        return input;
    }
}
