/*
 * Dagger factory for SpeedViewModel: create() returns one shared factory, while get() and
 * newInstance() each build a new no-argument view model.
 */
package com.fenvebex.TattoPhoto.ui.speed_video;

import dagger.internal.Factory;

public final class SpeedViewModel_Factory implements Factory<SpeedViewModel> {
  @Override
  public SpeedViewModel get() {
    return newInstance();
  }

  public static SpeedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpeedViewModel newInstance() {
    return new SpeedViewModel();
  }

  /**
   * Builds the shared factory lazily on the first create() call.
   */
  private static final class InstanceHolder {
    private static final SpeedViewModel_Factory INSTANCE = new SpeedViewModel_Factory();
  }
}
