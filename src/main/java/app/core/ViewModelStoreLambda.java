/*
 * Supplies lazily resolved view model parts. Each invoke reads the owner Lazy, so the owner is
 * resolved on first use and not at construction. kind chooses whether the store or the creation
 * extras come back.
 */
package app.core;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Producers for a view model scoped to a lazily resolved owner: kind 0 its store, kind 1 its default creation extras. */
public final class ViewModelStoreLambda implements Function0<Object> {
    public final Lazy owner;
    public final int kind;

    public ViewModelStoreLambda(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        if (kind == 0) {
            return storeOwner.getViewModelStore();
        }
        // Owners that offer no default factory fall back to the empty extras singleton.
        return storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}
