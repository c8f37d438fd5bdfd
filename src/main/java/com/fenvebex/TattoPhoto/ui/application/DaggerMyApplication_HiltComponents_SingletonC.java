/*
 * Wires the app's dependency graph as a tree of nested Hilt component implementations. The
 * singleton component at the root holds the application context module and one shared
 * interstitial-ads provider. Below it sit an activity-retained component, then activity, fragment,
 * view, view-model and service components, each made by a builder that receives its parent
 * implementations plus one required Android object. Fragment injection combines a permission
 * handler built from the application context, banner and native ads built on the owning activity,
 * and the singleton's interstitial ads. View models are found by class through maps keyed by
 * class-name strings and are created by switching providers that pick a constructor by integer id.
 */
package com.fenvebex.TattoPhoto.ui.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.fenvebex.TattoPhoto.base.admob.InterstitialAds;
import com.fenvebex.TattoPhoto.base.admob.NativeAd;
import com.fenvebex.TattoPhoto.di.ads.AdmobModule_ProvideBannerAdsFactory;
import com.fenvebex.TattoPhoto.di.ads.AdmobModule_ProvideNativeAdsFactory;
import com.fenvebex.TattoPhoto.di.ads.InterstitialAdModule_ProvideInterstitialAdsFactory;
import com.fenvebex.TattoPhoto.di.home.PermissionsModule_ProvidePermissionHandlerFactory;
import com.fenvebex.TattoPhoto.di.home.VideoToolsAdapterModule_ProvideVideoToolsAdapterFactory;
import com.fenvebex.TattoPhoto.ui.canvas_video.AspectRatioViewModel;
import com.fenvebex.TattoPhoto.ui.canvas_video.AspectRatioViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.canvas_video.BackgroundColorsViewModel;
import com.fenvebex.TattoPhoto.ui.canvas_video.BackgroundColorsViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.convert_gif.ConvertGifFragment;
import com.fenvebex.TattoPhoto.ui.convert_gif.ConvertGifFragment_MembersInjector;
import com.fenvebex.TattoPhoto.ui.convert_gif.GifViewModel;
import com.fenvebex.TattoPhoto.ui.convert_gif.GifViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.convert_mp3.ConvertMp3Fragment;
import com.fenvebex.TattoPhoto.ui.convert_mp3.ConvertMp3Fragment_MembersInjector;
import com.fenvebex.TattoPhoto.ui.convert_mp3.ConvertMp3ViewModel;
import com.fenvebex.TattoPhoto.ui.convert_mp3.ConvertMp3ViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment;
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoFragment_MembersInjector;
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoViewModel;
import com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.effects_video.VideoFilterViewModel;
import com.fenvebex.TattoPhoto.ui.effects_video.VideoFilterViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.home.HomeFragment;
import com.fenvebex.TattoPhoto.ui.home.HomeFragment_MembersInjector;
import com.fenvebex.TattoPhoto.ui.main.MainActivity;
import com.fenvebex.TattoPhoto.ui.share.ShareFragment;
import com.fenvebex.TattoPhoto.ui.share.ShareFragment_MembersInjector;
import com.fenvebex.TattoPhoto.ui.speed_video.SpeedFragment;
import com.fenvebex.TattoPhoto.ui.speed_video.SpeedFragment_MembersInjector;
import com.fenvebex.TattoPhoto.ui.speed_video.SpeedViewModel;
import com.fenvebex.TattoPhoto.ui.speed_video.SpeedViewModel_HiltModules;
import com.fenvebex.TattoPhoto.ui.trim_video.TrimVideoFragment;
import com.fenvebex.TattoPhoto.ui.trim_video.TrimVideoFragment_MembersInjector;
import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler;
import com.fenvebex.TattoPhoto.ui.utils.ads.BannerAds;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Made once by dagger-compiler 2.51 (dagger.fastInit=enabled) from MyApplication_HiltComponents and
 * the checked-in modules, factories and members injectors, outside the build. It must be made again
 * when a component's modules, an entry point's injected fields or the view-model list change.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  /**
   * Private so the only way in is builder(), which forces the module check in Builder.build().
   */
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call gives a fresh Builder, and each build() makes an independent graph with its own
   * interstitial-ads instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module the root component needs; applicationContextModule(...) must be called
   * before build().
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects null here, so a null module fails at this call rather than later inside
     * build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement fails when the module was never set, so no SingletonCImpl is made
     * without an application context to hand to its providers.
     */
    public MyApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Made only by SingletonCImpl.retainedComponentBuilder(), so every retained component shares the
   * same singleton parent.
   */
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * A null holder is rejected immediately instead of being stored and caught at build().
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Refuses to build until savedStateHandleHolder(...) has been called.
     */
    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Carries both ancestors so the activity component can reach the singleton's interstitial
   * provider and give view-model builders the same retained parent.
   */
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null is rejected here; the stored activity later becomes the argument for banner and native
     * ad creation.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Refuses to build until activity(...) has been called.
     */
    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Holds all three ancestors so a fragment can draw on singleton, retained and activity bindings
   * during injection.
   */
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null is rejected at this call, not at build().
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Refuses to build until fragment(...) has been called.
     */
    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Reached only from FragmentCImpl.viewWithFragmentComponentBuilder(), so its fragment parent is
   * always the component that made it.
   */
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Null is rejected at this call.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Refuses to build until view(...) has been called.
     */
    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Reached from ActivityCImpl.viewComponentBuilder(); views here hang off the activity, not a
   * fragment.
   */
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null is rejected at this call.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Refuses to build until view(...) has been called.
     */
    @Override
    public MyApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle; both are supplied when a view model is
   * requested, not when the builder is made.
   */
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null is rejected at this call.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Null is rejected at this call.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks the handle first, so when both are missing the handle is the one reported.
     */
    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Needs only the singleton parent, because services have no activity or retained component above
   * them.
   */
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null is rejected at this call.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Refuses to build until service(...) has been called.
     */
    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Binds nothing of its own; it keeps the four ancestor links, and the view passed in is not
   * stored because no binding here uses it.
   */
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * Takes the links straight from ViewWithFragmentCBuilder, which received them from the
     * fragment component that made it.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The fragment argument is not kept, because every binding below comes from an ancestor
     * component or a static provider.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Calls the permissions module with the application Context on every call, with no caching
     * here, so each injected fragment gets the result of a separate provider call.
     */
    private PermissionHandler permissionHandler() {
      return PermissionsModule_ProvidePermissionHandlerFactory.providePermissionHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Each public inject method forwards to a private counterpart that sets the fields and returns
     * the same instance.
     */
    @Override
    public void injectConvertGifFragment(ConvertGifFragment convertGifFragment) {
      injectConvertGifFragment2(convertGifFragment);
    }

    @Override
    public void injectConvertMp3Fragment(ConvertMp3Fragment convertMp3Fragment) {
      injectConvertMp3Fragment2(convertMp3Fragment);
    }

    @Override
    public void injectCreateNewVideoFragment(CreateNewVideoFragment createNewVideoFragment) {
      injectCreateNewVideoFragment2(createNewVideoFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectShareFragment(ShareFragment shareFragment) {
      injectShareFragment2(shareFragment);
    }

    @Override
    public void injectSpeedFragment(SpeedFragment speedFragment) {
      injectSpeedFragment2(speedFragment);
    }

    @Override
    public void injectTrimVideoFragment(TrimVideoFragment trimVideoFragment) {
      injectTrimVideoFragment2(trimVideoFragment);
    }

    /**
     * Forwards to the activity component, so a fragment's view models use the activity's key set
     * and a ViewModelCBuilder tied to the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this component as the fragment parent, so a view created inside this fragment sees
     * the same ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The interstitial ads come from the singleton's DoubleCheck provider and are the same object
     * in every fragment. Banner ads and the permission handler are made fresh for this call.
     */
    private ConvertGifFragment injectConvertGifFragment2(ConvertGifFragment instance) {
      ConvertGifFragment_MembersInjector.injectPermissionHandler(instance, permissionHandler());
      ConvertGifFragment_MembersInjector.injectBannerAds(instance, activityCImpl.bannerAds());
      ConvertGifFragment_MembersInjector.injectInterstitialAd(instance, singletonCImpl.provideInterstitialAdsProvider.get());
      return instance;
    }

    /**
     * Sets the same three fields as the GIF fragment in a different order; the injectors are
     * independent, so the order does not affect the result.
     */
    private ConvertMp3Fragment injectConvertMp3Fragment2(ConvertMp3Fragment instance) {
      ConvertMp3Fragment_MembersInjector.injectBannerAds(instance, activityCImpl.bannerAds());
      ConvertMp3Fragment_MembersInjector.injectInterstitialAd(instance, singletonCImpl.provideInterstitialAdsProvider.get());
      ConvertMp3Fragment_MembersInjector.injectPermissionHandler(instance, permissionHandler());
      return instance;
    }

    /**
     * Interstitial ads are shared; banner ads and the permission handler are made for this
     * fragment alone.
     */
    private CreateNewVideoFragment injectCreateNewVideoFragment2(CreateNewVideoFragment instance) {
      CreateNewVideoFragment_MembersInjector.injectInterstitialAd(instance, singletonCImpl.provideInterstitialAdsProvider.get());
      CreateNewVideoFragment_MembersInjector.injectBannerAds(instance, activityCImpl.bannerAds());
      CreateNewVideoFragment_MembersInjector.injectPermissionHandler(instance, permissionHandler());
      return instance;
    }

    /**
     * The home adapter comes from a provider that takes no arguments and is called again for every
     * injection, so no two HomeFragment instances are handed the same call's result.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectHomeAdapter(instance, VideoToolsAdapterModule_ProvideVideoToolsAdapterFactory.provideVideoToolsAdapter());
      HomeFragment_MembersInjector.injectBannerAds(instance, activityCImpl.bannerAds());
      HomeFragment_MembersInjector.injectInterstitialAd(instance, singletonCImpl.provideInterstitialAdsProvider.get());
      HomeFragment_MembersInjector.injectPermissionHandler(instance, permissionHandler());
      return instance;
    }

    /**
     * Only native and banner ads are set here; the share screen receives neither interstitial ads
     * nor a permission handler.
     */
    private ShareFragment injectShareFragment2(ShareFragment instance) {
      ShareFragment_MembersInjector.injectNativeAd(instance, activityCImpl.nativeAd());
      ShareFragment_MembersInjector.injectBannerAds(instance, activityCImpl.bannerAds());
      return instance;
    }

    /**
     * Same three bindings as the other tool fragments: a fresh permission handler, fresh banner
     * ads and the shared interstitial ads.
     */
    private SpeedFragment injectSpeedFragment2(SpeedFragment instance) {
      SpeedFragment_MembersInjector.injectPermissionHandler(instance, permissionHandler());
      SpeedFragment_MembersInjector.injectBannerAds(instance, activityCImpl.bannerAds());
      SpeedFragment_MembersInjector.injectInterstitialAd(instance, singletonCImpl.provideInterstitialAdsProvider.get());
      return instance;
    }

    /**
     * Banner ads are built on the owning activity; interstitial ads are the singleton instance.
     */
    private TrimVideoFragment injectTrimVideoFragment2(TrimVideoFragment instance) {
      TrimVideoFragment_MembersInjector.injectBannerAds(instance, activityCImpl.bannerAds());
      TrimVideoFragment_MembersInjector.injectInterstitialAd(instance, singletonCImpl.provideInterstitialAdsProvider.get());
      TrimVideoFragment_MembersInjector.injectPermissionHandler(instance, permissionHandler());
      return instance;
    }
  }

  /**
   * Binds nothing of its own and keeps only the ancestor links; the view argument is not stored.
   */
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * One per activity; it keeps the Activity because banner and native ads are built on it rather
   * than on the application context.
   */
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The activity is assigned before any method can run, because bannerAds() and nativeAd() read
     * it on every call.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

    }

    /**
     * Unscoped: every fragment injection calls this again, so two fragments in one activity
     * receive separate BannerAds objects tied to the same activity.
     */
    private BannerAds bannerAds() {
      return AdmobModule_ProvideBannerAdsFactory.provideBannerAds(activity);
    }

    /**
     * Unscoped like bannerAds(); only ShareFragment calls it.
     */
    private NativeAd nativeAd() {
      return AdmobModule_ProvideNativeAdsFactory.provideNativeAds(activity);
    }

    /**
     * The body is empty, so MainActivity receives no fields from this component.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Each call pairs the view-model key set with a new ViewModelCBuilder. A ViewModelCImpl is
     * made only when a view model is actually requested and its handle and lifecycle are known.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Maps seven view-model classes to the flags from their KeyModules. The keys are class-name
     * strings that LazyClassKeyMap matches against a Class by name, so the classes need not be
     * loaded to build the map. The capacity of 7 matches the seven put calls. Keep this list in
     * step with ViewModelCImpl.getHiltViewModelMap(): a class listed here with no provider there
     * would count as a Hilt view model and still have nothing to create it.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(7).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_canvas_video_AspectRatioViewModel, AspectRatioViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_canvas_video_BackgroundColorsViewModel, BackgroundColorsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_convert_mp3_ConvertMp3ViewModel, ConvertMp3ViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_create_new_video_CreateNewVideoViewModel, CreateNewVideoViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_convert_gif_GifViewModel, GifViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_speed_video_SpeedViewModel, SpeedViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_effects_video_VideoFilterViewModel, VideoFilterViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Holds the fully qualified names used as map keys. Each string must equal its class's exact
     * name, or the lookup by class misses.
     */
    private static final class LazyClassKeyProvider {
      static String com_fenvebex_TattoPhoto_ui_convert_gif_GifViewModel = "com.fenvebex.TattoPhoto.ui.convert_gif.GifViewModel";

      static String com_fenvebex_TattoPhoto_ui_speed_video_SpeedViewModel = "com.fenvebex.TattoPhoto.ui.speed_video.SpeedViewModel";

      static String com_fenvebex_TattoPhoto_ui_effects_video_VideoFilterViewModel = "com.fenvebex.TattoPhoto.ui.effects_video.VideoFilterViewModel";

      static String com_fenvebex_TattoPhoto_ui_canvas_video_BackgroundColorsViewModel = "com.fenvebex.TattoPhoto.ui.canvas_video.BackgroundColorsViewModel";

      static String com_fenvebex_TattoPhoto_ui_canvas_video_AspectRatioViewModel = "com.fenvebex.TattoPhoto.ui.canvas_video.AspectRatioViewModel";

      static String com_fenvebex_TattoPhoto_ui_create_new_video_CreateNewVideoViewModel = "com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoViewModel";

      static String com_fenvebex_TattoPhoto_ui_convert_mp3_ConvertMp3ViewModel = "com.fenvebex.TattoPhoto.ui.convert_mp3.ConvertMp3ViewModel";

      GifViewModel com_fenvebex_TattoPhoto_ui_convert_gif_GifViewModel2;

      SpeedViewModel com_fenvebex_TattoPhoto_ui_speed_video_SpeedViewModel2;

      VideoFilterViewModel com_fenvebex_TattoPhoto_ui_effects_video_VideoFilterViewModel2;

      BackgroundColorsViewModel com_fenvebex_TattoPhoto_ui_canvas_video_BackgroundColorsViewModel2;

      AspectRatioViewModel com_fenvebex_TattoPhoto_ui_canvas_video_AspectRatioViewModel2;

      CreateNewVideoViewModel com_fenvebex_TattoPhoto_ui_create_new_video_CreateNewVideoViewModel2;

      ConvertMp3ViewModel com_fenvebex_TattoPhoto_ui_convert_mp3_ConvertMp3ViewModel2;
    }
  }

  /**
   * A new one is built for each view-model creation request; it owns one provider per Hilt view
   * model, all reading their dependencies from the singleton.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AspectRatioViewModel> aspectRatioViewModelProvider;

    private Provider<BackgroundColorsViewModel> backgroundColorsViewModelProvider;

    private Provider<ConvertMp3ViewModel> convertMp3ViewModelProvider;

    private Provider<CreateNewVideoViewModel> createNewVideoViewModelProvider;

    private Provider<GifViewModel> gifViewModelProvider;

    private Provider<SpeedViewModel> speedViewModelProvider;

    private Provider<VideoFilterViewModel> videoFilterViewModelProvider;

    /**
     * The self field viewModelCImpl is set by its initializer before this body runs, so
     * initialize() can hand it to every SwitchingProvider.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Ids 0 to 6 must match the cases in SwitchingProvider.get(); swapping two ids would put the
     * wrong type behind a field. There is no DoubleCheck, so every get() builds a new view model,
     * and keeping one per owner is left to the ViewModelStore that asks for it.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.aspectRatioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.backgroundColorsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.convertMp3ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.createNewVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.gifViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.speedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.videoFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
    }

    /**
     * The raw Provider casts let a Provider of each concrete type sit in a map typed by
     * Provider<ViewModel>. Worked example: a request for SpeedViewModel matches the key
     * "…speed_video.SpeedViewModel", returns speedViewModelProvider with id 5, and its get() runs
     * new SpeedViewModel().
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(7).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_canvas_video_AspectRatioViewModel, ((Provider) aspectRatioViewModelProvider)).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_canvas_video_BackgroundColorsViewModel, ((Provider) backgroundColorsViewModelProvider)).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_convert_mp3_ConvertMp3ViewModel, ((Provider) convertMp3ViewModelProvider)).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_create_new_video_CreateNewVideoViewModel, ((Provider) createNewVideoViewModelProvider)).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_convert_gif_GifViewModel, ((Provider) gifViewModelProvider)).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_speed_video_SpeedViewModel, ((Provider) speedViewModelProvider)).put(LazyClassKeyProvider.com_fenvebex_TattoPhoto_ui_effects_video_VideoFilterViewModel, ((Provider) videoFilterViewModelProvider)).build());
    }

    /**
     * Always empty, so none of the seven view models is created through an assisted factory.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * A separate copy of the same seven names for this component. Their order differs from the
     * activity's copy, which does not matter because lookups go by name.
     */
    private static final class LazyClassKeyProvider {
      static String com_fenvebex_TattoPhoto_ui_speed_video_SpeedViewModel = "com.fenvebex.TattoPhoto.ui.speed_video.SpeedViewModel";

      static String com_fenvebex_TattoPhoto_ui_effects_video_VideoFilterViewModel = "com.fenvebex.TattoPhoto.ui.effects_video.VideoFilterViewModel";

      static String com_fenvebex_TattoPhoto_ui_convert_gif_GifViewModel = "com.fenvebex.TattoPhoto.ui.convert_gif.GifViewModel";

      static String com_fenvebex_TattoPhoto_ui_convert_mp3_ConvertMp3ViewModel = "com.fenvebex.TattoPhoto.ui.convert_mp3.ConvertMp3ViewModel";

      static String com_fenvebex_TattoPhoto_ui_canvas_video_BackgroundColorsViewModel = "com.fenvebex.TattoPhoto.ui.canvas_video.BackgroundColorsViewModel";

      static String com_fenvebex_TattoPhoto_ui_create_new_video_CreateNewVideoViewModel = "com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoViewModel";

      static String com_fenvebex_TattoPhoto_ui_canvas_video_AspectRatioViewModel = "com.fenvebex.TattoPhoto.ui.canvas_video.AspectRatioViewModel";

      SpeedViewModel com_fenvebex_TattoPhoto_ui_speed_video_SpeedViewModel2;

      VideoFilterViewModel com_fenvebex_TattoPhoto_ui_effects_video_VideoFilterViewModel2;

      GifViewModel com_fenvebex_TattoPhoto_ui_convert_gif_GifViewModel2;

      ConvertMp3ViewModel com_fenvebex_TattoPhoto_ui_convert_mp3_ConvertMp3ViewModel2;

      BackgroundColorsViewModel com_fenvebex_TattoPhoto_ui_canvas_video_BackgroundColorsViewModel2;

      CreateNewVideoViewModel com_fenvebex_TattoPhoto_ui_create_new_video_CreateNewVideoViewModel2;

      AspectRatioViewModel com_fenvebex_TattoPhoto_ui_canvas_video_AspectRatioViewModel2;
    }

    /**
     * One class serves all seven view models. The id set at construction decides which constructor
     * get() runs, which avoids a provider class per type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The (T) casts are unchecked; type correctness depends on each field in initialize()
       * receiving the id whose case builds its type.
       */
      @Override
      public T get() {
        switch (id) {
          case 0: // com.fenvebex.TattoPhoto.ui.canvas_video.AspectRatioViewModel 
          return (T) new AspectRatioViewModel();

          case 1: // com.fenvebex.TattoPhoto.ui.canvas_video.BackgroundColorsViewModel 
          return (T) new BackgroundColorsViewModel();

          case 2: // com.fenvebex.TattoPhoto.ui.convert_mp3.ConvertMp3ViewModel 
          return (T) new ConvertMp3ViewModel();

          // The only view model with a constructor argument: the Application taken from the
          // singleton's ApplicationContextModule, so it outlives any single activity.
          case 3: // com.fenvebex.TattoPhoto.ui.create_new_video.CreateNewVideoViewModel 
          return (T) new CreateNewVideoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 4: // com.fenvebex.TattoPhoto.ui.convert_gif.GifViewModel 
          return (T) new GifViewModel();

          case 5: // com.fenvebex.TattoPhoto.ui.speed_video.SpeedViewModel 
          return (T) new SpeedViewModel();

          case 6: // com.fenvebex.TattoPhoto.ui.effects_video.VideoFilterViewModel 
          return (T) new VideoFilterViewModel();

          // Any id outside 0 to 6 throws AssertionError carrying that id instead of returning
          // null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Parent of the activity and view-model components. It holds one lifecycle object shared by
   * every activity component built from it.
   */
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The holder is handed to initialize(), but the only binding set up there takes no input from
     * it.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    /**
     * DoubleCheck makes the lifecycle single within this component: the first get() creates it,
     * and later calls return the same object.
     */
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Every activity component built here shares this retained component and, through it, the same
     * lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Goes through the DoubleCheck provider, so repeated calls return one instance.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Serves only id 0; it exists so the lifecycle can be created lazily behind DoubleCheck.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * Case 0 calls the Hilt lifecycle module's static provider, with no arguments from this
       * graph.
       */
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any other id throws AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Binds nothing and injects nothing; the service argument is not stored.
   */
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root of the graph. It owns the application context module and the interstitial-ads provider
   * that every fragment and MyApplication reach through their singletonCImpl link.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<InterstitialAds> provideInterstitialAdsProvider;

    /**
     * The module field is assigned before initialize(); the switching provider reads it only when
     * get() first runs, but it must already be set by then.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * DoubleCheck keeps one InterstitialAds per SingletonCImpl and defers creating it until the
     * first get(). Its locking means concurrent first calls still produce a single instance.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideInterstitialAdsProvider = DoubleCheck.provider(new SwitchingProvider<InterstitialAds>(singletonCImpl, 0));
    }

    /**
     * Forwards to injectMyApplication2, which sets the application's interstitial-ads field.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
      injectMyApplication2(myApplication);
    }

    /**
     * Always returns an empty set, so no module here contributes a value for this Hilt flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call gives a new retained-component builder linked back to this singleton.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service components hang directly off the singleton, with no activity layers between.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Uses the same DoubleCheck provider as the fragments, so MyApplication and every fragment
     * hold one InterstitialAds object.
     */
    private MyApplication injectMyApplication2(MyApplication instance) {
      MyApplication_MembersInjector.injectInterstitialAds(instance, provideInterstitialAdsProvider.get());
      return instance;
    }

    /**
     * Serves only id 0, the interstitial-ads binding wrapped by DoubleCheck in initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Case 0 builds InterstitialAds from the application Context, not an activity, which matches
       * its lifetime of the whole singleton graph.
       */
      @Override
      public T get() {
        switch (id) {
          case 0: // com.fenvebex.TattoPhoto.base.admob.InterstitialAds 
          return (T) InterstitialAdModule_ProvideInterstitialAdsFactory.provideInterstitialAds(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Any other id throws AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
