package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

/**
 * View model factory of an injecting owner: {@code keys} names the view models the injection component provides
 * (through {@code producer}); creation goes through the owner's default factory.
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
        return delegate.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return delegate.create(modelClass, extras);
    }
}
