/*
 * One-method interface; implementers expose their NodeWrapper through getWrapper.
 */
package app.core;

/** Owner of the node wrapper a layout node's outer coordinator belongs to. */
public interface WrapperOwner {
    NodeWrapper getWrapper();
}
