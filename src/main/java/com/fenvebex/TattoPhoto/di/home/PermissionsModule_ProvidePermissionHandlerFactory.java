/*
 * Supplies PermissionHandler objects to Dagger: get() asks the held provider for a Context and
 * passes it to PermissionsModule.INSTANCE.providePermissionHandler, while the static create and
 * providePermissionHandler let callers build the factory or call the module directly.
 */
package com.fenvebex.TattoPhoto.di.home;

import android.content.Context;

import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionsModule_ProvidePermissionHandlerFactory implements Factory<PermissionHandler> {
  private final Provider<Context> contextProvider;

  public PermissionsModule_ProvidePermissionHandlerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionHandler get() {
    // The provider is asked again on each get(), so no Context is cached here.
    return providePermissionHandler(contextProvider.get());
  }

  public static PermissionsModule_ProvidePermissionHandlerFactory create(
      Provider<Context> contextProvider) {
    return new PermissionsModule_ProvidePermissionHandlerFactory(contextProvider);
  }

  public static PermissionHandler providePermissionHandler(Context context) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PermissionsModule.INSTANCE.providePermissionHandler(context));
  }
}
