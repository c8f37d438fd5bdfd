// Stand-in for GPUVideo's GlSaturationFilter (com.daasuu.epf, the fork the app uses), which no registry serves:
// no shader is built; the filter holds its value.
package com.daasuu.epf.filter;

public class GlSaturationFilter extends GlFilter {

    private float saturation = 1f;

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(final float saturation) {
        this.saturation = saturation;
    }
}
