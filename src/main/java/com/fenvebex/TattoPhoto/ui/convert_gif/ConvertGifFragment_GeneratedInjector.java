/*
 * Declares the hook through which a component injects a ConvertGifFragment's members.
 */
package com.fenvebex.TattoPhoto.ui.convert_gif;

public interface ConvertGifFragment_GeneratedInjector {
  void injectConvertGifFragment(ConvertGifFragment convertGifFragment);
}
