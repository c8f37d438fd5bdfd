/*
 * Provides ConvertMp3ViewModel objects to Dagger: each get call constructs a new view model, while
 * create returns the same factory every time.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3;

import dagger.internal.Factory;

public final class ConvertMp3ViewModel_Factory implements Factory<ConvertMp3ViewModel> {
  @Override
  public ConvertMp3ViewModel get() {
    return newInstance();
  }

  public static ConvertMp3ViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConvertMp3ViewModel newInstance() {
    return new ConvertMp3ViewModel();
  }

  /**
   * Created on the first access to INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ConvertMp3ViewModel_Factory INSTANCE = new ConvertMp3ViewModel_Factory();
  }
}
