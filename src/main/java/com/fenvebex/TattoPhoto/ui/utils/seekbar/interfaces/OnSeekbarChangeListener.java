/*
 * Callback contract receiving a single seekbar value as a Number.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.interfaces;

public interface OnSeekbarChangeListener {

    void valueChanged(Number value);
}
