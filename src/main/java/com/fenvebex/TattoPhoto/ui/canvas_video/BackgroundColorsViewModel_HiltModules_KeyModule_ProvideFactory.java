/*
 * Wraps KeyModule.provide for BackgroundColorsViewModel in a Dagger Factory of Boolean: create
 * returns one shared instance, and get boxes the constant true returned by the module.
 */
package com.fenvebex.TattoPhoto.ui.canvas_video;

import dagger.internal.Factory;

public final class BackgroundColorsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BackgroundColorsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BackgroundColorsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom that delays building the factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final BackgroundColorsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BackgroundColorsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
