/*
 * Callback contract receiving a range's minimum and maximum as Number values.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.interfaces;

public interface OnRangeSeekbarChangeListener {

    void valueChanged(Number minValue, Number maxValue);
}
