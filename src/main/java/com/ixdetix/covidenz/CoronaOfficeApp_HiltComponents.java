/*
 * Defines the tree of dependency-injection components for the application, from a singleton root
 * down to activity-retained, activity, view-model, fragment, view and service components. Each
 * nested builder module names one child component in its subcomponents attribute and binds that
 * child's Builder to the library's builder interface, so a parent can hand out builders for its
 * children without knowing their concrete classes. The root installs app-wide modules such as
 * camera, database, networking and worker factories, while the activity-retained component
 * collects view-model keys and the view-model component collects the matching bindings. A
 * component can use everything its ancestors provide, but not what siblings or descendants bind.
 */
package com.ixdetix.covidenz;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.ixdetix.covidenc.worker.BootScheduleReceiver_GeneratedInjector;
import com.ixdetix.covidenc.worker.certificates_updating.CertificatesUpdateWorker_HiltModule;
import com.ixdetix.covidenc.worker.proof_uploading.ProofUploadingWorker_HiltModule;
import com.ixdetix.covidenz.camera.CameraFragment_GeneratedInjector;
import com.ixdetix.covidenz.camera.CameraViewModel_HiltModules;
import com.ixdetix.covidenz.di.CameraModule;
import com.ixdetix.covidenz.di.DatabaseModule;
import com.ixdetix.covidenz.di.DefaultModule;
import com.ixdetix.covidenz.di.NetworkingModule;
import com.ixdetix.covidenz.di.SunmiL2sPhoneModel;
import com.ixdetix.covidenz.form.ManualFormFragment_GeneratedInjector;
import com.ixdetix.covidenz.form.ManualFormViewModel_HiltModules;
import com.ixdetix.covidenz.home.HomeFragment_GeneratedInjector;
import com.ixdetix.covidenz.home.HomeViewModel_HiltModules;
import com.ixdetix.covidenz.login.LoginActivity_GeneratedInjector;
import com.ixdetix.covidenz.login.LoginViewModel_HiltModules;
import com.ixdetix.covidenz.settings.SettingsFragment_GeneratedInjector;
import com.ixdetix.covidenz.settings.SettingsViewModel_HiltModules;
import com.ixdetix.covidenz.submit.SubmitFragment_GeneratedInjector;
import com.ixdetix.covidenz.submit.SubmitViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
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
 * Only a holder for the nested component and module types; the private constructor blocks
 * instantiation.
 */
public final class CoronaOfficeApp_HiltComponents {
  private CoronaOfficeApp_HiltComponents() {
  }

  /**
   * Installed in SingletonC, this makes ActivityRetainedC a child of the root and exposes its
   * Builder under the library's ActivityRetainedComponentBuilder type, so callers ask for the
   * interface rather than the concrete builder.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is built from the retained component that
   * survives configuration changes; the modules below follow the same pattern for other children.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes view-model components siblings of activity
   * components rather than their children, so a view model cannot receive activity-bound objects.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC: a fragment component is built inside its host activity's component and
   * sees the activity's bindings.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so view components hang directly off the activity with no fragment in
   * between.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views attached to a fragment can use that fragment's bindings as
   * well as the activity's.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so a service component sees only application-wide bindings.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          CameraModule.class,
          CertificatesUpdateWorker_HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DatabaseModule.class,
          DefaultModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkingModule.class,
          ProofUploadingWorker_HiltModule.class,
          SunmiL2sPhoneModel.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BootScheduleReceiver_GeneratedInjector,
      CoronaOfficeApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Each KeyModule adds one view model's class-name string to a set, which the library's
   * view-model factory consults to decide which view models to build through ViewModelC; every key
   * listed here therefore needs a BindsModule in ViewModelC under the same string.
   */
  @Subcomponent(
      modules = {
          CameraViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ManualFormViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SubmitViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extending the library builder interface lets code that holds only
    // ActivityRetainedComponentBuilder create this component; every nested Builder below works the
    // same way for its own component.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects MainActivity and LoginActivity through their injector interfaces; the default
   * view-model factory entry points give those activities their view-model factories, and its
   * builder modules make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each BindsModule puts one view model into a map keyed by its class-name string, the same
   * string its KeyModule adds in ActivityRetainedC; the factory entry point exposes that map so
   * view models can be built from it.
   */
  @Subcomponent(
      modules = {
          CameraViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ManualFormViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SubmitViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Injects five fragments (camera, manual form, home, settings and submit) and can build
   * ViewWithFragmentC for views attached to them.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements CameraFragment_GeneratedInjector,
      ManualFormFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SubmitFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so anything injected through it sees only what ActivityC and its
   * ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Has no modules of its own; it sees FragmentC's bindings plus those of every ancestor.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Has no modules or injector interfaces of its own, so it offers only SingletonC's bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
