// Stand-in for GPUVideo's GlContrastFilter (com.daasuu.epf, the fork the app uses), which no registry serves:
// no shader is built; the filter holds its value.
package com.daasuu.epf.filter;

public class GlContrastFilter extends GlFilter {

    private float contrast = 1.2f;

    public float getContrast() {
        return contrast;
    }

    public void setContrast(final float contrast) {
        this.contrast = contrast;
    }
}
