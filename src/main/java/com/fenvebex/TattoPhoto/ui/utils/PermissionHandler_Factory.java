/*
 * Dagger factory building a PermissionHandler from a provided Context; get fetches a Context and
 * delegates to newInstance.
 */
package com.fenvebex.TattoPhoto.ui.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionHandler_Factory implements Factory<PermissionHandler> {
  private final Provider<Context> contextProvider;

  public PermissionHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionHandler get() {
    // A fresh PermissionHandler is built on every get call; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static PermissionHandler_Factory create(Provider<Context> contextProvider) {
    return new PermissionHandler_Factory(contextProvider);
  }

  public static PermissionHandler newInstance(Context context) {
    return new PermissionHandler(context);
  }
}
