/*
 * Supplies BackgroundColorsViewModel objects to Dagger: get creates a new view model with the
 * no-argument constructor each time, whereas create returns a single shared factory.
 */
package com.fenvebex.TattoPhoto.ui.canvas_video;

import dagger.internal.Factory;

public final class BackgroundColorsViewModel_Factory implements Factory<BackgroundColorsViewModel> {
  @Override
  public BackgroundColorsViewModel get() {
    return newInstance();
  }

  public static BackgroundColorsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackgroundColorsViewModel newInstance() {
    return new BackgroundColorsViewModel();
  }

  /**
   * Initialized on the first access to INSTANCE.
   */
  private static final class InstanceHolder {
    private static final BackgroundColorsViewModel_Factory INSTANCE = new BackgroundColorsViewModel_Factory();
  }
}
