/*
 * Registers CreateNewVideoViewModel with the view-model map used for injection. BindsModule stores
 * the view model under its class key, and KeyModule stores true under the same key in the key set.
 * As a result, the key set can be checked without building a view model. The outer class only
 * holds the two modules.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateNewVideoViewModel_HiltModules {
  private CreateNewVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into a ViewModel map keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreateNewVideoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateNewVideoViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class key as present; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreateNewVideoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
