/*
 * Acts as a multi-purpose provider whose integer kind selects its behavior. It opens raw resources
 * as AssetFileDescriptor (kind 2) or InputStream (other kinds), closes them with the matching
 * type, builds model loaders, supplies the connectivity service, starts a one-thread background
 * initializer, and picks a synchronous or asynchronous MediaCodec adapter. getResourceClass, load
 * and write must all see the same kind, because write casts whatever load returned to that type.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppContextProvider implements CodecAdapterFactory, ViewFactory, ResourceCodec, ServiceSupplier, MetadataLoader {
   /**
    * Fixed at construction. The switches below test for 2, 3, 5 and 6, and any other value takes
    * the default branch.
    */
   public final int kind;

   public final Context context;

   public AppContextProvider(Context context, int kind) {

       this.kind = kind;
       this.context = context;
   }

   /**
    * The single-argument form always uses kind 4, which falls into every default branch, and keeps
    * the application context instead of the one passed in.
    */
   public AppContextProvider(Context context){
       this.kind =4;
       this.context = context.getApplicationContext();

   }

    @Override
   public Object get() {
      return (ConnectivityManager)this.context.getSystemService("connectivity");
   }

    @Override
    public Class getResourceClass() {
        switch(this.kind) {
            case 2:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public void initialize(AllEntriesCallback defaultAppStartSampler) {
      NamedThreadFactory threadFactory=new NamedThreadFactory(0, "EmojiCompatInitializer");

      // Zero core threads and a maximum of one means tasks run one at a time on at most one
      // worker, which exits after 15 idle seconds.
      ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(),threadFactory);

      executor.allowCoreThreadTimeOut(true);

      Runnable task = new SwitchRunnable(this, (AllEntriesCallback)defaultAppStartSampler, executor,8);

      executor.execute(task);
    }


   @Override
   public Loader2 createLoader(ToolbarBinding factories) {
      Loader2 loader;
      switch(this.kind) {
         case 2:{
            Context ctx=this.context;
            loader=new ResourceModelLoader(ctx, this);
            break;
         }
         case 3:{
            Context ctx=this.context;
            loader=new ResourceModelLoader(ctx, this);
            break;
         }
         case 5:{
            Context ctx=this.context;
            loader=new ContextModelLoader(ctx, 0);
            break;
         }
         case 6:{
            Context ctx=this.context;
            loader=new ContextModelLoader(ctx, 2);
            break;
         }
         default:{
            // The default kind builds the Integer-to-AssetFileDescriptor loader from the factories
            // and wraps it, while kinds 2 and 3 pass this provider itself as the opener.
            Loader2 assetLoader = factories.build(Integer.class, AssetFileDescriptor.class);
            Context ctx=this.context;
            loader=new ResourceModelLoader(ctx, assetLoader);
         }
      }

      return loader;
   }



    @Override
    public void write(Object source) throws IOException {
        // The source must be of the type getResourceClass reports for this kind, or the cast
        // throws ClassCastException.
        switch(this.kind) {
            case 2:
                ((AssetFileDescriptor)source).close();
                return;
            default:
                ((InputStream)source).close();
        }
    }

    @Override
    public Object load(Resources resources, int id, Resources.Theme theme) {
        switch(this.kind) {
            case 2:
                return resources.openRawResourceFd(id);
            default:
                return resources.openRawResource(id);
        }
    }



   @Override
   public CodecAdapter createAdapter(Configuration configuration) throws IOException {
      // Example: SDK 29 without the feature gives true, so the synchronous Mp3Transcoder branch
      // runs. SDK 22 is always synchronous, SDK 31 never is, and a null context at SDK 28 to 30
      // forces synchronous.
      int sdkInt = LooperUtils.SDK_INT;
      // From API 31 always asynchronous; on 28-30 only on devices reporting the Amazon TV feature.
      boolean useSynchronousEncoderAdapter = sdkInt < 23 || (sdkInt < 31 && (this.context == null || sdkInt < 28
            || !this.context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")));
      if(!useSynchronousEncoderAdapter){
         int trackType = MimeTypes.getTrackType(configuration.format.sampleMimeType);
         String trackTypeString = LooperUtils.getTrackTypeString(trackType);
         String message = "Creating an asynchronous MediaCodec adapter for track type " + trackTypeString;
         AppLog.logDebug(message);

         // The track type comes from the format's sample MIME type, and the request is marked
         // asynchronous before the adapter is built.
         DiagnosticRequest request=new DiagnosticRequest(trackType);
         request.asynchronous=true;

         CodecAdapter adapter = request.createAdapter(configuration);;
         return adapter;
      }else {
         Mp3Transcoder transcoder=new Mp3Transcoder(29);
         return transcoder.createAdapter(configuration);
      }
   }

}
