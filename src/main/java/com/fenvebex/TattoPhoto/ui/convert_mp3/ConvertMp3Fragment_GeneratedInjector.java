/*
 * Declares the hook a component uses to inject a ConvertMp3Fragment's members.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3;

public interface ConvertMp3Fragment_GeneratedInjector {
  void injectConvertMp3Fragment(ConvertMp3Fragment convertMp3Fragment);
}
