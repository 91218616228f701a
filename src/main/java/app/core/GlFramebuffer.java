package app.core;

import android.opengl.GLES20;

/**
 * GL texture and framebuffer ids, where -1 marks one that was never created, and the frame's
 * width and height; NONE holds nothing (all four are -1).
 */
public final class GlFramebuffer {
    public static final GlFramebuffer NONE = new GlFramebuffer(-1, -1, -1, -1);
    public final int textureId;
    public final int framebufferId;
    public final int width;
    public final int height;

    public GlFramebuffer(int i, int i2, int width, int height) {
        this.textureId = i;
        this.framebufferId = i2;
        this.width = width;
        this.height = height;
    }

    /**
     * Must run on the thread that owns the GL context. Only the texture and framebuffer are
     * deleted here, and an error check follows each delete.
     */
    public final void release() throws GlException {
        int i = this.textureId;
        if (i != -1) {
            GLES20.glDeleteTextures(1, new int[]{i}, 0);
            GlErrors.checkError();
        }
        int i2 = this.framebufferId;
        if (i2 != -1) {
            GLES20.glDeleteFramebuffers(1, new int[]{i2}, 0);
            GlErrors.checkError();
        }
    }
}
