/*
 * Builds a dependency registry from components and module providers. Each module provider is
 * resolved into more components, and every component is wrapped in a lazy provider keyed by the
 * component. Components with scopeMode 0 are then indexed by each class they provide. Components
 * with any other scopeMode are grouped into set providers per class. Dependencies are checked
 * last, so missing ones either throw or get placeholder entries. All of this runs under the
 * instance lock that the two lookup methods also take. Conflicting registrations become tasks that
 * run after the lock is released. Eager creation follows, if requested.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class ComponentRegistry2 extends BaseComponent {
    public static final int NONE = 0;
    /**
     * Maps each Component object to its LazyProvider. Both index maps below hold providers taken
     * from here.
     */
    public final HashMap providers;
    /**
     * Maps a provided class to one provider. The first scopeMode-0 component that provides a class
     * owns its entry, and unsatisfied non-required dependencies get a placeholder entry here.
     */
    public final HashMap providersByClass;
    /**
     * Maps a provided class to a SetProvider holding the providers of every component with a
     * non-zero scopeMode that provides it.
     */
    public final HashMap scopedProviders;
    public final PendingQueue pendingQueue;
    /**
     * initEager runs only when this holds a non-null Boolean once the deferred tasks have run. The
     * value decides whether mode-2 components are also created.
     */
    public final AtomicReference initialized;

    public ComponentRegistry2(final ArrayList modules, final ArrayList components) {
        super();

        this.providers = new HashMap();
        this.providersByClass = new HashMap();
        this.scopedProviders = new HashMap();
        PendingQueue queue = new PendingQueue();
        new HashMap();
        queue.items = new ArrayDeque();
        this.pendingQueue = queue;
        this.initialized = new AtomicReference((Object) null);
        ArrayList allComps = new ArrayList();
        // The pending queue and the registry itself are registered as components, so other
        // components can depend on either one.
        Class[] scopes = new Class[]{SingletonScope.class, LazyScope.class};
        allComps.add(Component.create(this.pendingQueue, PendingQueue.class, scopes));
        allComps.add(Component.create(this, ComponentRegistry2.class));
        Iterator componentIt = components.iterator();

        while (componentIt.hasNext()) {
            Component component = (Component) componentIt.next();
            if (component != null) {
                allComps.add(component);
            }
        }

        ArrayList pendingModules = new ArrayList();
        Iterator moduleIt = modules.iterator();

        while (moduleIt.hasNext()) {
            Object provider = moduleIt.next();
            pendingModules.add(provider);
        }

        ArrayList delayedTasks = new ArrayList();
        // Registration holds the same monitor as getProvider and getScopedProvider, so lookups
        // never see half-built maps.
        synchronized (this) {
            Iterator pendingIt = ((Iterable) pendingModules).iterator();

            while (true) {
                if (!pendingIt.hasNext()) {
                    // The providers map is created empty in this constructor, so this first branch
                    // sorts only allComps.
                    if (this.providers.isEmpty()) {
                        ComponentSorter.sort(allComps);
                    } else {
                        ArrayList all = new ArrayList(this.providers.keySet());
                        all.addAll((Collection) allComps);
                        ComponentSorter.sort(all);
                    }

                    Iterator sortedIt = allComps.iterator();

                    while (sortedIt.hasNext()) {
                        Component component = (Component) sortedIt.next();
                        // ProviderWrapper only binds the component to this registry. Nothing is
                        // built until the LazyProvider is asked for it.
                        this.providers.put(component, new LazyProvider(new ProviderWrapper(this, component)));
                    }

                    // The order matters. Both index maps must be filled before
                    // validateDependencies runs, because it decides on placeholders by checking
                    // which classes are already indexed.
                    delayedTasks.addAll(this.buildSingletonProviders(allComps));
                    delayedTasks.addAll(this.buildScopedProviders());
                    this.validateDependencies();
                    break;
                }

                Provider provider = (Provider) pendingIt.next();

                try {
                    // A module provider that yields null stays in pendingModules. One that throws
                    // ProviderException2 is dropped without adding any components.
                    ComponentModule module = (ComponentModule) provider.get();
                    if (module != null) {
                        allComps.addAll(module.components());
                        pendingIt.remove();
                    }
                } catch (ProviderException2 e) {
                    pendingIt.remove();
                }
            }
        }

        // Tasks for duplicate providers run only after the registry lock has been released.
        Iterator taskIt = delayedTasks.iterator();

        while (taskIt.hasNext()) {
            Runnable task = (Runnable) taskIt.next();
            task.run();
        }


        Boolean eager = (Boolean) this.initialized.get();
        if (eager != null) {
            this.initEager(this.providers, eager);
        }

    }

    @Override
    public final synchronized Provider getProvider(Class componentType) {
        return (Provider) this.providersByClass.get(componentType);
    }

    @Override
    public final synchronized Provider getScopedProvider(Class componentType) {
        // An unknown set type returns EmptyProvider.INSTANCE instead of null, while getProvider
        // returns null for an unknown class.
        SetProvider res = (SetProvider) this.scopedProviders.get(componentType);
        if (res != null) {
            return res;
        }
        return EmptyProvider.INSTANCE;
    }

    public final void initEager(Map components, boolean doInit) {
        Iterator entries = components.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            Component component = (Component) entry.getKey();
            Provider provider = (Provider) entry.getValue();
            // eagerMode 1 is always created here, and eagerMode 2 only when doInit is true. Any
            // other mode stays lazy.
            int mode = component.eagerMode;

            if (mode == 1) {
                provider.get();
            } else if ((mode == 2) && doInit) {
                provider.get();
            }
        }

        // 取出并清空待处理队列
        PendingQueue queue = this.pendingQueue;
        Collection pending;
        // The queue is swapped to null under its own monitor, so only the first caller gets its
        // items and later calls see null.
        synchronized (queue) {
            pending = queue.items;
            if (pending != null) {
                queue.items = null;
            } else {
                pending = null;
            }
        }
        if (pending != null) {
            Iterator it = pending.iterator();
            // Any item still queued here is passed to requireNullObject and then throw null raises
            // a NullPointerException. Eager init therefore expects the queue to be empty.
            if (it.hasNext()) {
                CryptoUtils.requireNullObject(it.next());
                throw null;
            }
        }

    }

    public final void validateDependencies() {
        Iterator componentIdx = this.providers.keySet().iterator();
        while (componentIdx.hasNext()) {
            Component r = (Component) componentIdx.next();
            Iterator depIdx = r.dependencies.iterator();
            while (depIdx.hasNext()) {
                dependency depIndex = (dependency) depIdx.next();
                // A set dependency (kind 2) with no providers gets an empty SetProvider, so
                // getScopedProvider still returns a real set for it.
                if (depIndex.kind == 2 && !this.scopedProviders.containsKey(depIndex.type)) {
                    Set empty = (Set) Collections.emptySet();
                    SetProvider setProvider = new SetProvider();
                    setProvider.cached = null;
                    setProvider.providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    setProvider.providers.addAll(empty);
                    this.scopedProviders.put(depIndex.type, setProvider);
                } else if (!this.providersByClass.containsKey(depIndex.type)) {
                    // A required dependency (kind 1) with no class provider stops construction.
                    // For example, a missing Foo gives "Unsatisfied dependency for component
                    // <component>: <Foo class>".
                    if (depIndex.kind == 1) {
                        String message = "Unsatisfied dependency for component " + r + ": " + depIndex.type;
                        throw new DependencyException(message);
                    }

                    // Other non-set kinds get an unscoped SingleProvider whose delegate is
                    // EmptyProvider.DEFAULT, so getProvider returns it instead of null.
                    if (depIndex.kind != 2) {
                        SingleProvider single = new SingleProvider();
                        single.scope = ScopeType.UNSCOPED;
                        single.delegate = EmptyProvider.DEFAULT;
                        this.providersByClass.put(depIndex.type, single);
                    }
                }
            }
        }

    }

    public final ArrayList buildSingletonProviders(ArrayList sorted) {
        ArrayList tasks = new ArrayList();

        for (Object c : sorted) {

            Component component = (Component) c;
            if (component.scopeMode == 0) {
                Provider v = (Provider) this.providers.get(component);

                for (Object p : component.provides) {

                    Class provides = (Class) p;
                    // The first component in sorted order to provide a class wins the map entry.
                    // Each later one becomes a task with code 5 that is handed the existing entry
                    // and the new provider.
                    if (!this.providersByClass.containsKey(provides)) {
                        this.providersByClass.put(provides, v);
                    } else {
                        SingleProvider existing = (SingleProvider) this.providersByClass.get(provides);
                        tasks.add(new ProviderTask(existing, 5, v));
                    }
                }
            }
        }

        return tasks;
    }

    public final ArrayList buildScopedProviders() {
        ArrayList tasks = new ArrayList();
        // tmpScoped groups providers per class in HashSets. This means the order of entries in the
        // providers HashMap does not affect the result.
        HashMap tmpScoped = new HashMap();

        Iterator entries;
        for (Map.Entry comp : (Set<Map.Entry>) this.providers.entrySet()) {
            Component component = (Component) comp.getKey();

            if (component.scopeMode == 0) continue;

            Provider v = (Provider) comp.getValue();

            for (Object p : component.provides) {
                Class provides = (Class) p;
                if (!tmpScoped.containsKey(provides)) {
                    tmpScoped.put(provides, new HashSet());
                }
                ((Set) tmpScoped.get(provides)).add(v);
            }
        }

        entries = tmpScoped.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry e = (Map.Entry) entries.next();
            Object type = e.getKey();
            // A class not yet mapped gets a new SetProvider backed by a concurrent set. For a
            // class that is already mapped, each provider becomes a task with code 6 aimed at the
            // existing set.
            if (!this.scopedProviders.containsKey(type)) {
                Set values = (Set) (Collection) e.getValue();
                SetProvider setProvider = new SetProvider();
                setProvider.cached = null;
                setProvider.providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
                setProvider.providers.addAll(values);
                this.scopedProviders.put((Class) e.getKey(), setProvider);
            } else {
                SetProvider set = (SetProvider) this.scopedProviders.get(e.getKey());

                for (Provider providerVal : (Set<Provider>) e.getValue()) {
                    tasks.add(new ProviderTask(set, 6, providerVal));
                }
            }
        }

        return tasks;
    }
}
