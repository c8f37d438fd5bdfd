/*
 * Hilt_CreateNewVideoFragment casts its fragment component to this type in order to inject the
 * fragment.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video;

/**
 * Entry point through which a CreateNewVideoFragment receives its injected field values.
 */
public interface CreateNewVideoFragment_GeneratedInjector {
  void injectCreateNewVideoFragment(CreateNewVideoFragment createNewVideoFragment);
}
