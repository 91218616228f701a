package app.core;

/** A source of message layout information for generated protobuf messages. */
public interface ProtoInfo {
}
