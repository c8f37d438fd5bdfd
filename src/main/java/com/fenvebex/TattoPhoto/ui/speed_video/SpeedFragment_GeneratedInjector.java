/*
 * Hilt component contract for injecting dependencies into a SpeedFragment instance.
 */
package com.fenvebex.TattoPhoto.ui.speed_video;

public interface SpeedFragment_GeneratedInjector {
  void injectSpeedFragment(SpeedFragment speedFragment);
}
