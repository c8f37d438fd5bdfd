/*
 * Supplies VideoToolsAdapter objects to Dagger with no dependencies, so every create() call
 * returns one shared factory, and get() simply forwards to
 * VideoToolsAdapterModule.INSTANCE.provideVideoToolsAdapter.
 */
package com.fenvebex.TattoPhoto.di.home;

import com.fenvebex.TattoPhoto.ui.home.VideoToolsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoToolsAdapterModule_ProvideVideoToolsAdapterFactory implements Factory<VideoToolsAdapter> {
  @Override
  public VideoToolsAdapter get() {
    return provideVideoToolsAdapter();
  }

  public static VideoToolsAdapterModule_ProvideVideoToolsAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoToolsAdapter provideVideoToolsAdapter() {
    return Preconditions.checkNotNullFromProvides(VideoToolsAdapterModule.INSTANCE.provideVideoToolsAdapter());
  }

  /**
   * The holder class is loaded only when create() first touches INSTANCE, which builds the shared
   * factory lazily and once.
   */
  private static final class InstanceHolder {
    private static final VideoToolsAdapterModule_ProvideVideoToolsAdapterFactory INSTANCE = new VideoToolsAdapterModule_ProvideVideoToolsAdapterFactory();
  }
}
