/*
 * Injector contract whose one method fills a TrimVideoFragment's injected members.
 */
package com.fenvebex.TattoPhoto.ui.trim_video;

public interface TrimVideoFragment_GeneratedInjector {
  void injectTrimVideoFragment(TrimVideoFragment trimVideoFragment);
}
