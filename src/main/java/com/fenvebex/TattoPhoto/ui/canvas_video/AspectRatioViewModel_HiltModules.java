/*
 * Registers AspectRatioViewModel with Hilt's view model maps. BindsModule puts the concrete view
 * model into the ViewModel map under its class key, and KeyModule adds that same class key to the
 * key set.
 */
package com.fenvebex.TattoPhoto.ui.canvas_video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AspectRatioViewModel_HiltModules {
  /**
   * The private constructor stops instantiation, since the class only groups the two nested
   * modules.
   */
  private AspectRatioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AspectRatioViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AspectRatioViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AspectRatioViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
