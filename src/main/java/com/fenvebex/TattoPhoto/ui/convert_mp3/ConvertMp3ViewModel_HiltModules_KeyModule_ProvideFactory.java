/*
 * Presents KeyModule.provide for ConvertMp3ViewModel as a Dagger Factory of Boolean, so get yields
 * the boxed constant true; create returns one shared instance.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3;

import dagger.internal.Factory;

public final class ConvertMp3ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive boolean returned by provide.
    return provide();
  }

  public static ConvertMp3ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConvertMp3ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ConvertMp3ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConvertMp3ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
