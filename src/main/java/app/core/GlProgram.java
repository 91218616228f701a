package app.core;

import android.opengl.GLES20;

/** A shader-program user; program sets the uniforms of the linked GL program. */
public abstract class GlProgram {
    public Uniforms program;

    /** Uniform setter for one linked GL program. */
    public static final class Uniforms {
        public final int programId;

        public Uniforms(int programId) {
            this.programId = programId;
        }

        /** Sets a float uniform: 16 values as a 4x4 matrix, otherwise as a float array. */
        public void setFloatsUniform(float[] value, String name) {
            int location = GLES20.glGetUniformLocation(programId, name);
            if (value.length == 16) {
                GLES20.glUniformMatrix4fv(location, 1, false, value, 0);
            } else {
                GLES20.glUniform1fv(location, value.length, value, 0);
            }
        }
    }
}
