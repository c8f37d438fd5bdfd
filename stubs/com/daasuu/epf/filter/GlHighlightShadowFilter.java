// Stand-in for GPUVideo's GlHighlightShadowFilter (com.daasuu.epf, the fork the app uses), which no
// registry serves: no shader is built; the filter holds its values.
package com.daasuu.epf.filter;

public class GlHighlightShadowFilter extends GlFilter {

    private float shadows = 1f;
    private float highlights = 0f;

    public float getShadows() {
        return shadows;
    }

    public void setShadows(final float shadows) {
        this.shadows = shadows;
    }

    public float getHighlights() {
        return highlights;
    }

    public void setHighlights(final float highlights) {
        this.highlights = highlights;
    }
}
