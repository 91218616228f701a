/*
 * Looks up view models by class name in keys, and hands any class not found there to delegate. The
 * extras overload sends known classes to the path without extras, so injected view models never
 * see the extras.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

import javax.inject.Provider;

/**
 * View model factory of an injecting owner: {@code keys} holds the providers of the view models the injection
 * component provides, by class name; any other view model is created through the owner's default factory.
 */
public final class KeyedViewModelFactory implements ViewModelProvider.Factory {
    public final Map keys;
    public final ViewModelProvider.Factory delegate;
    public final ChannelFlowProducer producer;

    public KeyedViewModelFactory(Map keys, ViewModelProvider.Factory delegate, ChannelFlowProducer producer) {
        this.keys = keys;
        this.delegate = delegate;
        this.producer = producer;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The map is raw, so this cast is unchecked.
        Provider<T> provider = (Provider<T>) keys.get(modelClass.getName());
        if (provider != null) {
            return provider.get();
        }
        return delegate.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Uses containsKey rather than a null check. A key mapped to null therefore goes to
        // create(Class), which falls back to delegate without the extras.
        if (keys.containsKey(modelClass.getName())) {
            return create(modelClass);
        }
        return delegate.create(modelClass, extras);
    }
}
