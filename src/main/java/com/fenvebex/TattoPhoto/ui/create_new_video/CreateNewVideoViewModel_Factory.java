/*
 * Creates CreateNewVideoViewModel instances for the graph. get pulls the Application from its
 * provider on each call and passes it to newInstance, so every call returns a new view model.
 * create only wraps the provider, and newInstance builds a view model from an Application the
 * caller already has.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateNewVideoViewModel_Factory implements Factory<CreateNewVideoViewModel> {
  private final Provider<Application> applicationProvider;

  public CreateNewVideoViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CreateNewVideoViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static CreateNewVideoViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CreateNewVideoViewModel_Factory(applicationProvider);
  }

  public static CreateNewVideoViewModel newInstance(Application application) {
    return new CreateNewVideoViewModel(application);
  }
}
