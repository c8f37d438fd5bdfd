// Stand-in for GPUVideo's GlSharpnessFilter (com.daasuu.epf, the fork the app uses), which no registry serves:
// no shader is built; the filter holds its value.
package com.daasuu.epf.filter;

public class GlSharpnessFilter extends GlFilter {

    private float sharpness = 0f;

    public float getSharpness() {
        return sharpness;
    }

    public void setSharpness(final float sharpness) {
        this.sharpness = sharpness;
    }
}
