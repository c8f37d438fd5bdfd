/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so the key set entry for
 * AspectRatioViewModel can be requested like any other provider; get always yields true.
 */
package com.fenvebex.TattoPhoto.ui.canvas_video;

import dagger.internal.Factory;

public final class AspectRatioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide.
    return provide();
  }

  public static AspectRatioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AspectRatioViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AspectRatioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AspectRatioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
