/*
 * Factory for the key-set entry: get and provide both forward to KeyModule.provide, so every call
 * yields true. The factory holds no state, which is why one shared instance can serve all callers.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video;

import dagger.internal.Factory;

/**
 * Supplies the boxed true stored under this view model's class key.
 */
public final class CreateNewVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to fit the Factory<Boolean> interface.
    return provide();
  }

  /**
   * All callers share one instance, which the holder builds on first use.
   */
  public static CreateNewVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateNewVideoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CreateNewVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateNewVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
