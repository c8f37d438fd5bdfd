/*
 * Callback contract delivering a final minimum and maximum pair as Numbers.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {

    void finalValue(Number minValue, Number maxValue);
}
