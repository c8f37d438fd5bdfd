// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry serves: a FrameLayout holding
// Android's SeekBar. The range min..max and the start progress come from android:min, android:max and
// android:progress in the layout (defaults 0, 100, 0); the listener gets SeekParams.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class IndicatorSeekBar extends FrameLayout {

    /** Sorted by id, as obtainStyledAttributes wants. */
    private static final int[] ATTRS = {android.R.attr.max, android.R.attr.progress, android.R.attr.min};

    private final SeekBar seekBar;
    private final int min;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        final int max = a.getInt(0, 100);
        final int progress = a.getInt(1, 0);
        min = a.getInt(2, 0);
        a.recycle();
        seekBar = new SeekBar(context);
        // The SeekBar runs 0..max-min; min is added back in getProgress.
        seekBar.setMax(max - min);
        seekBar.setProgress(progress - min);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                if (listener != null) {
                    final SeekParams params = new SeekParams(IndicatorSeekBar.this);
                    params.progress = value + min;
                    params.fromUser = fromUser;
                    listener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return seekBar.getProgress() + min;
    }

    public void setProgress(float progress) {
        // Rounded to whole steps, so 2.5 becomes 3; the library keeps fractional progress when
        // float progress is enabled.
        seekBar.setProgress(Math.round(progress) - min);
    }
}
