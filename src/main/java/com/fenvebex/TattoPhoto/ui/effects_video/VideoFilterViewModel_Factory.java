/*
 * Dagger factory for VideoFilterViewModel: create() returns one shared factory, while get() and
 * newInstance() each build a new view model with its no-argument constructor.
 */
package com.fenvebex.TattoPhoto.ui.effects_video;

import dagger.internal.Factory;

public final class VideoFilterViewModel_Factory implements Factory<VideoFilterViewModel> {
  @Override
  public VideoFilterViewModel get() {
    return newInstance();
  }

  public static VideoFilterViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoFilterViewModel newInstance() {
    return new VideoFilterViewModel();
  }

  /**
   * Loaded only when create() first runs, so the shared factory is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final VideoFilterViewModel_Factory INSTANCE = new VideoFilterViewModel_Factory();
  }
}
