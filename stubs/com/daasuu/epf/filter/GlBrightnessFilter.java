// Stand-in for GPUVideo's GlBrightnessFilter (com.daasuu.epf, the fork the app uses), which no registry serves:
// no shader is built; the filter holds its value.
package com.daasuu.epf.filter;

public class GlBrightnessFilter extends GlFilter {

    private float brightness = 0f;

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(final float brightness) {
        this.brightness = brightness;
    }
}
