/*
 * Builds a producer for a raw source by wrapping it in InvertedLuminance, then in ToolbarBinding,
 * and handing that to ChannelFlowProducer.
 */
package app.core;

public final class HttpSourceFactory extends EventHandler {
    public HttpSourceFactory(EventSource downstream) {
        super(downstream);
    }

    @Override
    public final ChannelFlowProducer createSource(CroppedLuminanceSource rawSource) {
        InvertedLuminance byteReader = new InvertedLuminance(rawSource);
        ToolbarBinding source = new ToolbarBinding(byteReader);
        return new ChannelFlowProducer(12, source);
    }
}
