/*
 * Declares the Hilt component tree as nested Dagger types: SingletonC is the root @Component, and
 * each builder module at the bottom attaches a child subcomponent to the component that installs
 * it. The chain runs SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC
 * and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC. A binding
 * installed in a component is visible to it and to every component below it, so where a module
 * sits decides who can inject what it provides.
 */
package com.fenvebex.TattoPhoto.ui.application;

import com.fenvebex.TattoPhoto.di.ads.AdmobModule;
import com.fenvebex.TattoPhoto.di.ads.InterstitialAdModule;
import com.fenvebex.TattoPhoto.di.home.PermissionsModule;
import com.fenvebex.TattoPhoto.di.home.VideoToolsAdapterModule;
import com.fenvebex.TattoPhoto.ui.canvas_video.AspectRatioViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.canvas_video.BackgroundColorsViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.convert_gif.ConvertGifFragment_GeneratedInjector;
import com.fenvebex.TattoPhoto.ui.convert_gif.GifViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.convert_mp3.ConvertMp3Fragment_GeneratedInjector;
import com.fenvebex.TattoPhoto.ui.convert_mp3.ConvertMp3ViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment_GeneratedInjector;
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.effects_video.VideoFilterViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.home.HomeFragment_GeneratedInjector;
import com.fenvebex.TattoPhoto.ui.main.MainActivity_GeneratedInjector;
import com.fenvebex.TattoPhoto.ui.share.ShareFragment_GeneratedInjector;
import com.fenvebex.TattoPhoto.ui.speed_video.SpeedFragment_GeneratedInjector;
import com.fenvebex.TattoPhoto.ui.speed_video.SpeedViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.trim_video.TrimVideoFragment_GeneratedInjector;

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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MyApplication_HiltComponents {
  /**
   * The private constructor keeps this holder from being instantiated; only its nested types are
   * used.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Lowest component, a child of FragmentC; it installs no modules, so views created with a
   * fragment see only what FragmentC and its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, not ActivityC, so view models cannot inject the ad bindings of
   * ActivityC. Each BindsModule here pairs with the KeyModule of the same view model in
   * ActivityRetainedC; all seven view models appear in both lists.
   */
  @Subcomponent(
      modules = {
          AspectRatioViewModel_HiltModules.BindsModule.class,
          BackgroundColorsViewModel_HiltModules.BindsModule.class,
          ConvertMp3ViewModel_HiltModules.BindsModule.class,
          CreateNewVideoViewModel_HiltModules.BindsModule.class,
          GifViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          SpeedViewModel_HiltModules.BindsModule.class,
          VideoFilterViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * MainActivity is the only activity injected through this component. AdmobModule is installed
   * here, so BannerAds and NativeAd reach MainActivity, its fragments and its views, but not view
   * models or the application. The entry points let Hilt's managers fetch fragment and view
   * builders and default view model factories from an activity.
   */
  @Subcomponent(
      modules = {
          AdmobModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AspectRatioViewModel_HiltModules.KeyModule.class,
          BackgroundColorsViewModel_HiltModules.KeyModule.class,
          ConvertMp3ViewModel_HiltModules.KeyModule.class,
          CreateNewVideoViewModel_HiltModules.KeyModule.class,
          GifViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SpeedViewModel_HiltModules.KeyModule.class,
          VideoFilterViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A child of SingletonC with no modules, so services see only singleton-level bindings such as
   * InterstitialAds.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          InterstitialAdModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Injects seven fragments under ActivityC. PermissionsModule and VideoToolsAdapterModule are
   * installed only here, so PermissionHandler and VideoToolsAdapter reach fragments and their
   * views but not MainActivity or view models.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          PermissionsModule.class,
          VideoToolsAdapterModule.class
      }
  )
  public abstract static class FragmentC implements ConvertGifFragment_GeneratedInjector,
      ConvertMp3Fragment_GeneratedInjector, CreateNewVideoFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector, ShareFragment_GeneratedInjector,
      SpeedFragment_GeneratedInjector, TrimVideoFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A child of ActivityC with no modules; it reaches the ad bindings of ActivityC but not the
   * fragment-level ones.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, beside FragmentCBuilderModule.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which is why view models sit outside ActivityC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, beside ServiceCBuilderModule.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
