/*
 * present takes the GL objects, the framebuffer that holds the frame, and the frame's time in
 * microseconds.
 */
package app.core;

/** A GL shader program that takes input frames: present queues one texture frame with its GL objects and time. */
public interface ShaderProgramBase {
    void present(MediaSpec glObjects, GlFramebuffer frame, long presentationTimeUs);
}
