/*
 * Registers VideoFilterViewModel with Hilt's view model support: BindsModule puts the injected
 * view model into Hilt's view model map under its class key, and KeyModule adds that same key to
 * Hilt's key set by providing true.
 */
package com.fenvebex.TattoPhoto.ui.effects_video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoFilterViewModel_HiltModules {
  /**
   * Only groups the two modules and is never instantiated.
   */
  private VideoFilterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body because Dagger itself supplies this binding from the injected
     * VideoFilterViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VideoFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VideoFilterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VideoFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
