// Stand-in for GPUVideo's GlHueFilter (com.daasuu.epf, the fork the app uses), which no registry serves:
// no shader is built; the filter holds its value.
package com.daasuu.epf.filter;

public class GlHueFilter extends GlFilter {

    private float hue = 90f;

    public float getHue() {
        return hue;
    }

    public void setHue(final float hue) {
        this.hue = hue;
    }
}
