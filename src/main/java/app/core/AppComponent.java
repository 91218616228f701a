/*
 * Hand-built dependency container. The constructor fills one map from view-model class names to
 * factory providers, and viewModelProviders hands that map to whoever creates view models. Each
 * dependency is passed as a constructor reference, so every get() on it builds a new repository or
 * data source instead of sharing one. A lookup succeeds only when the requested name matches a key
 * exactly.
 */
package app.core;

import androidx.lifecycle.ViewModel;

import com.ab.main.ui.data.repository.impl.CloudExportWechatRepositoryImpl;
import com.ab.main.ui.data.repository.impl.CustomerChatRepositoryImpl;
import com.ab.main.ui.data.repository.impl.GetAudiosRepositoryImpl;
import com.ab.main.ui.data.repository.impl.LoginRepositoryImpl;
import com.ab.main.ui.data.repository.impl.MainFragmentRepositoryImpl;
import com.ab.main.ui.data.repository.impl.MainPageRepositoryImpl;
import com.ab.main.ui.data.repository.impl.MineFragmentRepositoryImpl;
import com.ab.main.ui.data.repository.impl.SharedPreferenceDataSourceImpl;
import com.ab.main.ui.module.base.fileselector.FileSelectorViewModel_Factory;
import com.ab.main.ui.module.customer.chat.CustomerChatViewModel_Factory;
import com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryViewModel_Factory;
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatViewModel_Factory;
import com.ab.main.ui.module.frameset.fragment.ExportFragmentViewModel_Factory;
import com.ab.main.ui.module.frameset.fragment.MineFragmentViewModel_Factory;
import com.ab.main.ui.module.frameset.index.IndexViewModel_Factory;
import com.ab.main.ui.module.frameset.login.LoginViewModel_Factory;
import com.ab.main.ui.module.frameset.main.MainPageViewModel_Factory;
import com.ab.main.ui.module.frameset.main.main.MainFragmentViewModel_Factory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The application's dependency component: the repository bindings of RepositoryModule and a
 * provider for each injected view model, keyed by the view model's class name.
 */
public final class AppComponent extends ComponentBase {
    public final AppComponent module = this;
    public final AppContextProvider provider;
    /**
     * Keys are fully qualified class names held as strings, so a view model that is renamed or
     * moved no longer matches and is not found.
     */
    private final Map<String, Provider<? extends ViewModel>> viewModels = new HashMap<>();

    public AppComponent(AppContextProvider provider) {
        this.provider = provider;
        // The Index and Login view models get the same pair of dependencies, a preferences data
        // source and a login repository, each created anew on every get().
        viewModels.put("com.ab.main.ui.module.frameset.index.IndexViewModel",
                IndexViewModel_Factory.create(SharedPreferenceDataSourceImpl::new, LoginRepositoryImpl::new));
        viewModels.put("com.ab.main.ui.module.frameset.login.LoginViewModel",
                LoginViewModel_Factory.create(SharedPreferenceDataSourceImpl::new, LoginRepositoryImpl::new));
        viewModels.put("com.ab.main.ui.module.frameset.main.MainPageViewModel",
                MainPageViewModel_Factory.create(MainPageRepositoryImpl::new));
        viewModels.put("com.ab.main.ui.module.frameset.main.main.MainFragmentViewModel",
                MainFragmentViewModel_Factory.create(MainFragmentRepositoryImpl::new, SharedPreferenceDataSourceImpl::new));
        // The mine view model is the only one here that is given three dependencies.
        viewModels.put("com.ab.main.ui.module.frameset.fragment.MineFragmentViewModel",
                MineFragmentViewModel_Factory.create(MineFragmentRepositoryImpl::new, LoginRepositoryImpl::new, SharedPreferenceDataSourceImpl::new));
        // This factory and the cloud export history one take no arguments, so those two view
        // models get no injected dependencies here.
        viewModels.put("com.ab.main.ui.module.frameset.fragment.ExportFragmentViewModel",
                ExportFragmentViewModel_Factory.create());
        viewModels.put("com.ab.main.ui.module.customer.chat.CustomerChatViewModel",
                CustomerChatViewModel_Factory.create(CustomerChatRepositoryImpl::new));
        viewModels.put("com.ab.main.ui.module.export.wechat.activity.CloudExportWechatViewModel",
                CloudExportWechatViewModel_Factory.create(CloudExportWechatRepositoryImpl::new));
        viewModels.put("com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryViewModel",
                CloudExportHistoryViewModel_Factory.create());
        viewModels.put("com.ab.main.ui.module.base.fileselector.FileSelectorViewModel",
                FileSelectorViewModel_Factory.create(GetAudiosRepositoryImpl::new));
    }

    /** View model providers by class name. */
    public Map<String, Provider<? extends ViewModel>> viewModelProviders() {
        // Returns the live HashMap, not a copy, so a caller's put or remove changes what every
        // later lookup sees.
        return viewModels;
    }
}
