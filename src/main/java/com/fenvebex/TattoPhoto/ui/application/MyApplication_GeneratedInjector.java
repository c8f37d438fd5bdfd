/*
 * Declares the single injection method that SingletonC inherits to fill MyApplication's fields.
 */
package com.fenvebex.TattoPhoto.ui.application;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
