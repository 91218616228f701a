/*
 * Defines the Dagger component tree behind the app's Hilt injection. SingletonC is the root
 * @Component; its ActivityRetainedCBuilderModule and ServiceCBuilderModule make ActivityRetainedC
 * and ServiceC its children. ActivityRetainedC has ActivityC and ViewModelC as children, ActivityC
 * has FragmentC and ViewC, and FragmentC has ViewWithFragmentC, so each component can use the
 * bindings of every component above it. Each builder module binds a concrete Builder to Hilt's
 * generic builder type, which is how Hilt's component managers reach and build each child.
 */
package com.ab.main.base.application;

import com.ab.main.ui.di.RepositoryModule;
import com.ab.main.ui.module.base.fileselector.FileSelectorActivity_GeneratedInjector;
import com.ab.main.ui.module.base.fileselector.FileSelectorViewModel_HiltModules;
import com.ab.main.ui.module.customer.chat.CustomerChatActivity_GeneratedInjector;
import com.ab.main.ui.module.customer.chat.CustomerChatViewModel_HiltModules;
import com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryActivity_GeneratedInjector;
import com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryViewModel_HiltModules;
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity_GeneratedInjector;
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatViewModel_HiltModules;
import com.ab.main.ui.module.frameset.fragment.ExportFragmentViewModel_HiltModules;
import com.ab.main.ui.module.frameset.fragment.ExportedFragment_GeneratedInjector;
import com.ab.main.ui.module.frameset.fragment.MineFragmentViewModel_HiltModules;
import com.ab.main.ui.module.frameset.fragment.MineFragment_GeneratedInjector;
import com.ab.main.ui.module.frameset.index.IndexActivity_GeneratedInjector;
import com.ab.main.ui.module.frameset.index.IndexViewModel_HiltModules;
import com.ab.main.ui.module.frameset.login.LoginActivity_GeneratedInjector;
import com.ab.main.ui.module.frameset.login.LoginViewModel_HiltModules;
import com.ab.main.ui.module.frameset.main.MainActivity_GeneratedInjector;
import com.ab.main.ui.module.frameset.main.MainPageViewModel_HiltModules;
import com.ab.main.ui.module.frameset.main.main.MainFragmentViewModel_HiltModules;
import com.ab.main.ui.module.frameset.main.main.MainFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * 管理从 Hilt 生成的组件实现的类
 */
public final class BaseApplication_HiltComponents {
  /**
   * The constructor is private, so the class is never instantiated; it only groups the nested
   * component and module types.
   */
  private BaseApplication_HiltComponents() {
  }

  /**
   * Dagger 子组件
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements FileSelectorActivity_GeneratedInjector,
      CustomerChatActivity_GeneratedInjector,
      CloudExportHistoryActivity_GeneratedInjector,
      CloudExportWechatActivity_GeneratedInjector,
      IndexActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityCBuilderModule, installed on ActivityRetainedC, binds this builder as
    // ActivityComponentBuilder. ActivityRetainedC exposes it through
    // ActivityComponentBuilderEntryPoint. ActivityC implements the injectors of seven activities,
    // so an activity that needs injection must have its injector interface listed on ActivityC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Dagger 子组件
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CloudExportHistoryViewModel_HiltModules.KeyModule.class,
          CloudExportWechatViewModel_HiltModules.KeyModule.class,
          CustomerChatViewModel_HiltModules.KeyModule.class,
          ExportFragmentViewModel_HiltModules.KeyModule.class,
          FileSelectorViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          IndexViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainFragmentViewModel_HiltModules.KeyModule.class,
          MainPageViewModel_HiltModules.KeyModule.class,
          MineFragmentViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // SingletonC exposes this builder through its ActivityRetainedComponentBuilder entry point.
    // ActivityRetainedC installs the KeyModule of each ViewModel, while the matching BindsModule
    // is installed on ViewModelC. Adding a ViewModel therefore means listing both halves, the
    // KeyModule here and the BindsModule on ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Dagger 子组件
   */
  @Subcomponent(
      modules = {
          CloudExportHistoryViewModel_HiltModules.BindsModule.class,
          CloudExportWechatViewModel_HiltModules.BindsModule.class,
          CustomerChatViewModel_HiltModules.BindsModule.class,
          ExportFragmentViewModel_HiltModules.BindsModule.class,
          FileSelectorViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IndexViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainFragmentViewModel_HiltModules.BindsModule.class,
          MainPageViewModel_HiltModules.BindsModule.class,
          MineFragmentViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule on ActivityRetainedC makes ViewModelC a sibling of ActivityC, not a
    // child of it. Its ViewModels can therefore use retained and singleton bindings but none from
    // an activity or fragment. HiltViewModelFactory reaches it through
    // ViewModelFactoriesEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Dagger 子组件
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewC is a child of ActivityC through ViewCBuilderModule. It installs no modules, so views
     * built with it get only bindings from ActivityC and the components above it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Dagger 子组件
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ExportedFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * FragmentC is a child of ActivityC through FragmentCBuilderModule and implements the
     * injectors of three fragments. Its ViewWithFragmentCBuilderModule is the only module that
     * makes ViewWithFragmentC available.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Dagger 子组件
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * ViewWithFragmentC sits below FragmentC rather than ActivityC, so views built with it can
     * also use fragment bindings. It installs no modules of its own.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * SingletonC.class
   */
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RepositoryModule.class
      }
  )
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * ActivityCBuilderModule.class
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityRetainedCBuilderModule.class
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC installs this module, so ActivityRetainedC hangs directly off the root. The
     * root's ActivityRetainedComponentBuilder entry point returns this binding.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ViewModelCBuilderModule.class
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * ActivityRetainedC installs this module together with the ViewModel KeyModules, which places
     * ViewModelC beside ActivityC in the tree.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ViewCBuilderModule.class
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ActivityC installs this module. Its ViewComponentBuilderEntryPoint hands this builder to
     * ViewComponentManager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * FragmentCBuilderModule.class
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * ActivityC installs this module. Its FragmentComponentBuilderEntryPoint is the route by which
     * FragmentComponentManager obtains this builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ViewWithFragmentCBuilderModule.class
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC installs this module. Its ViewWithFragmentComponentBuilderEntryPoint gives
     * ViewComponentManager this builder for views inside a fragment.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ServiceCBuilderModule.class
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * SingletonC installs this module, so services attach directly to the root and skip the
     * activity-retained level and its ViewModel keys.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Dagger 子组件
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceC lists no modules and no injector interfaces. It adds nothing beyond the root's
     * bindings and what its builder takes in.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
