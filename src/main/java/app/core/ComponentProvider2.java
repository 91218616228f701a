/*
 * Lazily creates and caches one dependency component per owner. Kind 0 wraps an application
 * delegate into an AppComponent, and kind 1 builds a fragment-scoped component from the host
 * activity's component. provide uses double-checked locking on a private lock, so concurrent
 * callers receive the same instance.
 */
package app.core;

import androidx.fragment.app.Fragment;

import com.ab.main.app.CxwkApplication;
import com.google.common.base.Preconditions;

public final class ComponentProvider2 implements ComponentOwner {
   /**
    * Volatile so that a component published inside the lock is seen fully built by threads that
    * read it without locking.
    */
   public volatile ComponentInstance component;
   public final int kind;
   public final Object lock;
   public final Object owner;
   public ComponentProvider2(Fragment fragment) {
      this.kind=1;
      this.lock = new Object();
      this.owner = fragment;
   }
   public ComponentProvider2(DelegateHolder delegateHolder) {
      this.kind=0;
      this.lock = new Object();
      this.owner = delegateHolder;
   }

   @Override
   public Object provide() {
      switch(this.kind) {
         case 0:
            // Checked once without the lock and again inside it, so only the first caller
            // constructs the component.
            if ((AppComponent)this.component == null) {
               synchronized(this.lock) {
                  if ((AppComponent)this.component == null) {
                     DelegateHolder delegate = (DelegateHolder)this.owner;
                     // The delegate's target is cast to the application class and wrapped in a
                     // provider of kind 0.
                     AppContextProvider provider = new AppContextProvider((CxwkApplication)delegate.target,0);
                     this.component = new AppComponent(provider);
                  }
               }
            }

            return (AppComponent)this.component;
         default:
            if ((FragmentScopedComponent)this.component == null) {
               synchronized(this.lock) {
                  if ((FragmentScopedComponent)this.component == null) {
                     this.component = this.createHiltComponent();
                  }
               }
            }

            return (FragmentScopedComponent)this.component;
      }
   }

   public FragmentScopedComponent createHiltComponent() {
      Fragment owner = (Fragment)this.owner;
      // The fragment must already be attached to a host, or this throws NullPointerException.
      if (owner.getHost() == null) {
         throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
      } else {
         // The host must also be a ComponentOwner, or checkState throws IllegalStateException
         // naming the host's class.
         Preconditions.checkState(owner.getHost() instanceof ComponentOwner, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", owner.getHost().getClass());
         ComponentHolder holder = ((ComponentHolder)(HostEntryPoint)EntryPointAccessor.get(HostEntryPoint.class, owner.getHost())).self;
         return new FragmentScopedComponent(holder);
      }
   }
}
