/*
 * Builds a ViewModelDelegate for a fragment, filling in the factory when none is given.
 */
package app.core;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Fragment view models created on first use from the given store, extras and factory producers. */
public final class FragmentViewModelLazy {
    private FragmentViewModelLazy() {
    }

    public static ViewModelDelegate viewModels(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        // A null factoryProducer falls back to the fragment's default factory.
        Function0 factory = factoryProducer != null ? factoryProducer : fragment::getDefaultViewModelProviderFactory;
        // ViewModelDelegate takes the factory before the extras, the reverse of this method's
        // parameter order.
        return new ViewModelDelegate(viewModelClass, storeProducer, factory, extrasProducer);
    }
}
