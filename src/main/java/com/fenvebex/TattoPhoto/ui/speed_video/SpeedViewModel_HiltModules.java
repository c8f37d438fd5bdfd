/*
 * Registers SpeedViewModel with Hilt: BindsModule places the injected view model in Hilt's view
 * model map under its class key, and KeyModule adds that key to Hilt's key set by providing true.
 */
package com.fenvebex.TattoPhoto.ui.speed_video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpeedViewModel_HiltModules {
  /**
   * Only groups the two modules and is never instantiated.
   */
  private SpeedViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SpeedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SpeedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SpeedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
