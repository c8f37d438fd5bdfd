/*
 * Hilt component contract for injecting dependencies into a ShareFragment instance.
 */
package com.fenvebex.TattoPhoto.ui.share;

public interface ShareFragment_GeneratedInjector {
  void injectShareFragment(ShareFragment shareFragment);
}
