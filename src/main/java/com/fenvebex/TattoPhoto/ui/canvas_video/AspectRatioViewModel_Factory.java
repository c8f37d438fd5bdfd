/*
 * Supplies AspectRatioViewModel objects to Dagger: get builds a fresh view model on every call,
 * while create hands back one shared factory.
 */
package com.fenvebex.TattoPhoto.ui.canvas_video;

import dagger.internal.Factory;

public final class AspectRatioViewModel_Factory implements Factory<AspectRatioViewModel> {
  @Override
  public AspectRatioViewModel get() {
    return newInstance();
  }

  public static AspectRatioViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AspectRatioViewModel newInstance() {
    return new AspectRatioViewModel();
  }

  /**
   * Built on the first create call, because the holder class is initialized only when INSTANCE is
   * first read.
   */
  private static final class InstanceHolder {
    private static final AspectRatioViewModel_Factory INSTANCE = new AspectRatioViewModel_Factory();
  }
}
