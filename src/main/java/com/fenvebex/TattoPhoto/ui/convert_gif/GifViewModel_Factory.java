/*
 * Produces GifViewModel objects for Dagger: get constructs a new one per call, and create returns
 * a single factory that is built on first use.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif;

import dagger.internal.Factory;

public final class GifViewModel_Factory implements Factory<GifViewModel> {
  @Override
  public GifViewModel get() {
    return newInstance();
  }

  public static GifViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GifViewModel newInstance() {
    return new GifViewModel();
  }

  private static final class InstanceHolder {
    private static final GifViewModel_Factory INSTANCE = new GifViewModel_Factory();
  }
}
