package app.core;

import android.opengl.GLES20;

/**
 * GL object ids, where -1 marks one that was never created; NONE holds nothing.
 */
public final class GlFramebuffer {
    public static final GlFramebuffer NONE = new GlFramebuffer(-1, -1, -1, -1);
    public final int textureId;
    public final int framebufferId;
    public final int renderbufferId;
    public final int depthBufferId;

    public GlFramebuffer(int i, int i2, int i3, int i4) {
        this.textureId = i;
        this.framebufferId = i2;
        this.renderbufferId = i3;
        this.depthBufferId = i4;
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
