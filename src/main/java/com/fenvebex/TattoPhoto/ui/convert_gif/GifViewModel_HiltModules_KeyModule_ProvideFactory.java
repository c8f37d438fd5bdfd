/*
 * Adapts KeyModule.provide for GifViewModel to a Dagger Factory of Boolean: get returns the boxed
 * constant true, and create hands out one shared instance.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif;

import dagger.internal.Factory;

public final class GifViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GifViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module, so the value stays defined in one place.
   */
  public static boolean provide() {
    return GifViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GifViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GifViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
