/*
 * Builds one of two image-cache objects when create() is called, chosen by kind: a memory cache
 * sized from the device's memory class, or a process-wide disk cache. The memory path turns
 * MemoryConfig settings into a byte budget and uses a DelegateHolder instead of a ViewPool when no
 * positive budget results. The disk path builds its cache once under Event2.LOCK and hands the
 * same Event2.instance to every later call.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import kotlin.jvm.internal.Lambda;

/**
 * 应用程序缓存配置类
 */
public final class CacheFactory extends Lambda implements CancelSignal {

  public final int kind;
  public final ContextHolder source;

  public CacheFactory(ContextHolder applicationContext, int kind) {
    super(0);
    this.kind = kind;
    this.source = applicationContext;
  }

  @Override    public final Object create() {
    // Kind 0 selects the memory cache; every other kind value, including 1, selects the shared
    // disk cache.
    switch (kind) {
      case 0:
        return createLruCache(source);
      case 1:
      default:
        return createDiskLruCache(source);
    }
  }
  /**
   * 创建默认内存缓存
   *
   * @param applicationContext 应用上下文
   * @return 内存缓存实例
   */
  private CacheEntry createLruCache(ContextHolder applicationContext) {
    Context context = (Context) applicationContext.context;
    MemoryConfig memoryConfig = new MemoryConfig(context);
    // The same value holder is handed both to the cache and to the returned CacheEntry.
    NodeWriter cacheValueHolder = memoryConfig.useHolder ? new ReferenceHolder(10, (byte) 0) : new Mp3Transcoder(18);

    int maxBytes = 0;
    CacheStrategy cache;
    if (memoryConfig.limitMemory) {
      if (!(memoryConfig.memoryFraction > 0.0)) {
        maxBytes = 0;
      } else {
        Bitmap.Config[] configArr = CacheDirectories.SUPPORTED_CONFIGS;
        // 256 stays as the memory class if the ActivityManager lookup throws, because the catch
        // block ignores the exception.
        int memoryClass = 256;
        try {
          Object systemService = ContextServices.getService(context, ActivityManager.class);
          NullChecks.checkNotNull(systemService);
          ActivityManager activityManager = (ActivityManager) systemService;
          // When that application flag bit is set the large memory class is used, otherwise the
          // normal one.
          memoryClass = (context.getApplicationInfo().flags & 1048576) != 0
              ? activityManager.getLargeMemoryClass()
              : activityManager.getMemoryClass();
        } catch (Exception e) {
        }
        // The memory class is in megabytes, so a fraction of 0.25 with class 256 gives 0.25 × 256
        // × 1048576 = 67108864 bytes.
        maxBytes = (int) (memoryConfig.memoryFraction * memoryClass * 1024 * 1024);
      }
      if (maxBytes > 0) {
        cache = new ViewPool(maxBytes, cacheValueHolder);
      } else {
        cache = new DelegateHolder(cacheValueHolder, false);
      }

    } else {
      cache = new DelegateHolder(cacheValueHolder, false);
    }
    return new CacheEntry(cache, cacheValueHolder);
  }

  /**
   * 获取默认磁盘缓存
   *
   * @param applicationContext 应用上下文
   * @return 共享的磁盘缓存实例
   */
  private FileSystemHolder createDiskLruCache(ContextHolder applicationContext) {
    Event2 diskLruCacheCompanion = Event2.LOCK;
    Context context = (Context) applicationContext.context;
    // Holding Event2.LOCK makes the null check and the store into Event2.instance one step, so
    // concurrent calls here build only one disk cache.
    synchronized (diskLruCacheCompanion) {
      FileSystemHolder diskLruCache = Event2.instance;
      if (diskLruCache == null) {
        CacheConfigBuilder builder = new CacheConfigBuilder();
        FileStore systemFileSystem = FileStore.DEFAULT;
        builder.fileSystem = systemFileSystem;
        // The disk cache uses a ratio of 0.02 with bounds of 10 MiB (10485760 bytes) and 250 MiB
        // (262144000 bytes).
        builder.cacheRatio = 0.02d;
        builder.minSize = 10485760L;
        builder.maxSize = 262144000L;
        builder.dispatcher = Dispatchers3.IO;
        File ensureDirectory = FileIo.ensureDirectory(CacheDirectories.cacheDirectory(context));
        String str = Path2.DEFAULT_NAME;
        builder.database = Event2.createDatabase(ensureDirectory);
        diskLruCache = builder.build();
        Event2.instance = diskLruCache;
      }
      return diskLruCache;
    }
  }

}
