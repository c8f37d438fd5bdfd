/*
 * Dagger factory that exposes KeyModule.provide() as a Boolean provider: create() returns one
 * shared instance, and get() boxes the module's result, which is always true.
 */
package com.fenvebex.TattoPhoto.ui.speed_video;

import dagger.internal.Factory;

public final class SpeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SpeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpeedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Defers building the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final SpeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
