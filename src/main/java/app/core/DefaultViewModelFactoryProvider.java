/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved ViewModelStoreOwner. It prefers the
 * owner's own default factory and falls back to the fragment's default factory. Both kind branches
 * run the same steps, so kind does not change the result. The lazy owner is resolved on every
 * invoke, which forces it on first use.
 */
package app.core;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider.Factory;

public final class DefaultViewModelFactoryProvider extends Lambda implements CancelSignal, kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LazyValue viewModelLazy;
    public final androidx.fragment.app.Fragment fragment;

    /**
     * super(0) gives this Kotlin lambda an arity of zero, matching Function0.
     */
    public DefaultViewModelFactoryProvider(androidx.fragment.app.Fragment fragment, LazyValue viewModelLazy, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        Factory factoryPromise;
        ViewModelStoreOwner owner;
        switch (this.kind) {
            case 0: {
                owner = (ViewModelStoreOwner) this.viewModelLazy.getValue();
                // An owner that does not implement HasDefaultViewModelProviderFactory, or one that
                // returns a null factory, falls through to the fragment's factory.
                HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (provider != null && (factoryPromise = provider.getDefaultViewModelProviderFactory()) != null) {
                    break;
                }
                factoryPromise = this.fragment.getDefaultViewModelProviderFactory();
                NullChecks.checkExpression(factoryPromise, "defaultViewModelProviderFactory");
                break;
            }
            default: {
                owner = (ViewModelStoreOwner) this.viewModelLazy.getValue();
                HasDefaultViewModelProviderFactory provider = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (provider != null && (factoryPromise = provider.getDefaultViewModelProviderFactory()) != null) {
                    break;
                }
                factoryPromise = this.fragment.getDefaultViewModelProviderFactory();
                NullChecks.checkExpression(factoryPromise, "defaultViewModelProviderFactory");
                break;
            }
        }
        return factoryPromise;
    }
}
