/*
 * Dagger factory that exposes KeyModule.provide() as a Boolean provider: create() returns one
 * shared instance, and get() boxes the module's result, which is always true.
 */
package com.fenvebex.TattoPhoto.ui.effects_video;

import dagger.internal.Factory;

public final class VideoFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Defers building the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final VideoFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
