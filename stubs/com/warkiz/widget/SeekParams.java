// Stand-in for IndicatorSeekBar's SeekParams (com.warkiz.widget): the seek bar and its progress at a change.
package com.warkiz.widget;

/**
 * Lacks progressFloat, thumbPosition and tickText.
 */
public class SeekParams {

    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
