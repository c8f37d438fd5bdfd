/*
 * Hilt component contract for injecting dependencies into a HomeFragment instance.
 */
package com.fenvebex.TattoPhoto.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
