/*
 * Lazily creates and caches one Backend per name, using a factory looked up in the registry and
 * the endpoint, API key and region from the shared config. The lookup, the creation and the cache
 * update all run under the instance lock, so concurrent callers asking for the same name get the
 * same instance.
 */
package app.core;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendFactoryCache {
   public final HashMap backends;
   public final BackendRegistry registry;
   public final BackendConfig config;

   public BackendFactoryCache(Context context, BackendConfig config) {
      BackendRegistry registry = new BackendRegistry(context, 20);
      this.backends = new HashMap();
      this.registry = registry;
      this.config = config;
   }

   public final Backend getOrCreateBackend(String name) {
      Backend backend;
      synchronized(this) {
         if (!this.backends.containsKey(name)) {
            CctBackendFactory factory = this.registry.getFactory(name);
            if (factory == null) {
               // An unknown name caches nothing, so later calls repeat the registry lookup.
               return null;
            }

            BackendConfig config = this.config;
            Backend created = factory.create(new CreationContext(config.endpoint, config.apiKey, config.region, name));
            // Whatever create returns is cached, including null, and later calls return it without
            // calling the factory again.
            this.backends.put(name, created);
            return created;
         }

         backend = (Backend)this.backends.get(name);
      }

      return backend;
   }
}
