/*
 * Hosts the cloud export history screen, holding two view models resolved through
 * ViewModelDelegate (an ExportListViewModel and a CloudExportItemViewModel) and a lazily built
 * CloudExportHistoryBinder. onCreate runs initCore before setupNavigation, and onResume reloads
 * page 0 of the history list once titleBar has been assigned. The component holder is created once
 * under a lock and supplies both the generated component and the state holder that onDestroy
 * detaches.
 */
package com.ab.main.ui.module.export.wechat.activity;

import androidx.lifecycle.ViewModelProvider.Factory;
import app.core.ActivityComponentHolder;
import app.core.BaseActivity;
import app.core.CloudExportHistoryBinder;
import app.core.ComponentOwner;
import app.core.ContextListener;
import app.core.DelegateFactory;
import app.core.EditPreviewSession;
import app.core.ExportListViewModel;
import app.core.LazyKt;
import app.core.ReflectionUtil;
import app.core.StoreFactory;
import app.core.ToolbarBinding;
import app.core.ViewModelDelegate;

import android.app.Activity;
import android.os.Bundle;
import kotlin.Lazy;

public final class CloudExportHistoryActivity extends BaseActivity implements ComponentOwner {
    public static final int INITIAL_STATE = 0;

    public final ViewModelDelegate viewModel;
    public ToolbarBinding titleBar;

    public final ViewModelDelegate secondaryViewModel;

    /**
     * Kotlin Lazy around a CloudExportHistoryBinder built with 1; the binder is only invoked when
     * the value is first read.
     */
    public final Lazy initializer;

    public CloudExportHistoryActivity() {
        addOnContextAvailableListener(new ContextListener(this, 1));
        DelegateFactory factoryProducer = new DelegateFactory(this, 3);
        viewModel = new ViewModelDelegate(ReflectionUtil.createKotlinClass(ExportListViewModel.class),
                new DelegateFactory(this, 4), factoryProducer, new DelegateFactory(this, 5));
        DelegateFactory secondaryFactoryProducer = new DelegateFactory(this, 6);
        secondaryViewModel = new ViewModelDelegate(ReflectionUtil.createKotlinClass(CloudExportItemViewModel.class),
                new DelegateFactory(this, 7), secondaryFactoryProducer, new DelegateFactory(this, 8));
        initializer = LazyKt.lazy(new CloudExportHistoryBinder(this, 1));
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is handed to StoreFactory.createStore, and whatever that
        // returns is reported as this activity's default factory.
        return StoreFactory.createStore(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // initCore performs the base onCreate and prepares stateHolder, so it runs before
        // navigation is set up with a CloudExportHistoryBinder built with 0.
        initCore(savedInstanceState);
        setupNavigation(true, new CloudExportHistoryBinder(this, 0));
    }

    @Override
    public final void onDestroy() {
        // Base teardown runs first, then the state holder's owner is cleared; the null check
        // covers a destroy that happens before initCore assigned stateHolder.
        super.onDestroy();
        EditPreviewSession holder = stateHolder;
        if (holder != null) {
            holder.owner = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // No reload happens while titleBar is still null; after it is assigned, every resume
        // reloads the history from page 0.
        if (titleBar == null) {
            return;
        }
        getHistoryViewModel().loadPage(0);
    }

    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object provide() {
        return getComponentManager().getGeneratedComponent();
    }

    // Lazily creates the component holder with double-checked locking.
    public final ActivityComponentHolder getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final ExportListViewModel getHistoryViewModel() {
        return (ExportListViewModel) viewModel.getValue();
    }

    public EditPreviewSession stateHolder;
    public boolean contextReady = false;

    public final void initCore(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getComponentManager creates the component holder on first use; the returned holder is
        // initialized with the default creation extras only when needsInit reports true.
        stateHolder = getComponentManager().getHiltViewModelFactory();
        if (stateHolder.needsInit()) {
            stateHolder.initialize(getDefaultViewModelCreationExtras());
        }
    }

}
