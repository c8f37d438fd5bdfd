// Stand-in for the GlitchGpuFilter of the GPUVideo fork the app uses (com.daasuu.epf), which no
// registry serves: no shader is built; the filter holds its glitch pattern, type and scale.
package com.daasuu.epf.filter;

import android.content.Context;

public class GlitchGpuFilter extends GlFilter {

    private float[] wave;
    private int type;
    private int filterType;
    private float scaleX = 1f;
    private float scaleY = 1f;

    public GlitchGpuFilter(final Context context) {
    }

    public void setWave(final float[] wave) {
        this.wave = wave;
    }

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void setFilterType(final int filterType) {
        this.filterType = filterType;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(final float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(final float scaleY) {
        this.scaleY = scaleY;
    }
}
