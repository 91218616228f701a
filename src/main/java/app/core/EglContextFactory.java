/*
 * Builds the rendering pipeline when called. It creates an EGL context and surface on the default
 * display, picks the pixel buffer the renderer draws into, and wires a GlRenderer, an
 * EglSurfaceHolder and a Scheduler around the same queue, executor and listener. The Scheduler is
 * the returned result. Every input is fixed at construction, and each call creates a new context.
 */
package app.core;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Build;
import android.util.Pair;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class EglContextFactory implements Callable<Object> {
     public final Context context;
    public final EventSink listener;

    public final EglSpec config;

     public final PixelBuffer buffer;
     public final MultiFunction frameConfig;
     public final Exchange queue;
     public final Executor executor;

     public final boolean isSrgb;

 public EglContextFactory(
            EglSpec config,
            Context context,
            MultiFunction frameConfig,
            PixelBuffer buffer,
            boolean isSrgb,
            Exchange queue,
            Executor executor,
            EventSink listener
    ) {
        this.config = config;
        this.context = context;
        this.frameConfig = frameConfig;
        this.buffer = buffer;
        this.isSrgb = isSrgb;
        this.queue = queue;
        this.executor = executor;
        this.listener = listener;
    }


    @Override
    public Object call() throws Failure {

        Pair<EGLContext, EGLSurface> pair;
        int glVersion;


        // acquire basic display
        EGLDisplay shareDisplay = GlErrors.getDefaultDisplay();

        // The buffer's own sRGB check picks the config attributes; this is separate from the
        // isSrgb field, which is passed on below.
        int[] attribs = null;
        if (PixelBuffer.isSrgb(buffer)) {
            attribs = (GlErrors.ATTRIBS_SRGB);
        } else {
            attribs = (GlErrors.ATTRIBS);
        }


        MediaSpec mediaSpec = this.config.mediaSpec;

          // from API 29 on, try a version 3 context first
            if(BuildVersion.SDK_INT >=  Build.VERSION_CODES.Q  ) {
                // Surface creation is inside the try too, so a GlException from either step at
                // version 3 makes both steps run again at version 2. An exception from the version
                // 2 attempt propagates out of call.
                try {
                    EGLContext ctxHW = mediaSpec.createContext(shareDisplay, 3, attribs);
                    glVersion = 3;
                    EGLSurface surfHW = mediaSpec.createSurface(ctxHW, shareDisplay);
                    pair = Pair.create(ctxHW, surfHW);
                } catch (GlException ignored) {
                    // fall back to a version 2 context
                    EGLContext ctxHW = mediaSpec.createContext(shareDisplay, 2, attribs);
                    glVersion = 2;
                    EGLSurface surfHW = mediaSpec.createSurface(ctxHW, shareDisplay);
                    pair = Pair.create(ctxHW, surfHW);
                }
            }else{

                EGLContext ctxHW = mediaSpec.createContext(shareDisplay, 2, attribs);
                glVersion = 2;
                EGLSurface surfHW = mediaSpec.createSurface(ctxHW, shareDisplay);
                pair = Pair.create(ctxHW, surfHW);
            }



        // A copy of the buffer's settings with one channel and no data, used as the renderer's
        // target in the cases chosen below.
        PixelBufferBuilder builder = buffer.toBuilder();
        builder.channels = 1;
        builder.data = null;

        PixelBuffer pixelSW = new PixelBuffer( builder.width, builder.height,
                builder.channels,
                builder.data,
                builder.stride, builder.format);




        final boolean hdr = PixelBuffer.isSrgb(buffer);
        final boolean badGL = glVersion == 2;

         // The renderer gets the single-channel copy when the buffer is sRGB or the context is
         // version 2; otherwise it draws into the original buffer. The surface holder and the
         // scheduler always get the original.
         PixelBuffer frameBufferPixelBuffer = (hdr || badGL) ? pixelSW : buffer;



        final EventSink listener = this.listener;
        // Throws a NullPointerException when no listener was given, before the renderer and the
        // holder are built.
        Objects.requireNonNull(listener);
        ForwardingObserver forwardingObserver = new ForwardingObserver(listener, 0);

        final GlRenderer renderer = new GlRenderer(
                    context,
                frameBufferPixelBuffer,
                config.mediaSpec,
                 queue,
                executor,
                forwardingObserver,
                glVersion,
                config.fastPath,
                config.skipFlush,
                    config.reuseBuffers
             );
         // The renderer never receives this context; only the surface holder gets it, together
         // with the surface.
         EGLContext pipelineContext = pair.first;
         EGLSurface pipelineSurface = pair.second;

        final EglSurfaceHolder eglSurfaceHolder=new EglSurfaceHolder(
                context,
                shareDisplay,
                pipelineContext,
                pipelineSurface,
                frameConfig,
                buffer,
                queue,
                executor,listener,
                config.consumer,
                config.bufferCount,
                glVersion,
                isSrgb);




        return new Scheduler(
                context,
                mediaSpec,
                shareDisplay,
                renderer,
                queue,
                listener,
                executor,
                eglSurfaceHolder,
                isSrgb,
                buffer
        );
    }
}
