// Stand-in for GPUVideo's GlBoxBlurFilter (com.daasuu.epf, the fork the app uses), which no registry serves:
// no shader is built; the filter holds its value.
package com.daasuu.epf.filter;

public class GlBoxBlurFilter extends GlFilter {

    private float blurSize = 1f;

    public float getBlurSize() {
        return blurSize;
    }

    public void setBlurSize(final float blurSize) {
        this.blurSize = blurSize;
    }
}
