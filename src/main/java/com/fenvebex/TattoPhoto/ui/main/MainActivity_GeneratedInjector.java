/*
 * Hilt component contract for injecting dependencies into a MainActivity instance.
 */
package com.fenvebex.TattoPhoto.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
