// Stand-in for the GlRotateFilter of the GPUVideo fork the app uses (com.daasuu.epf), which no registry
// serves: no shader is built; the filter holds its angle in degrees, which the Mp4Composer stand-in
// turns into ffmpeg's transpose for multiples of 90.
package com.daasuu.epf.filter;

public class GlRotateFilter extends GlFilter {

    private float rotation = 0f;

    public float getRotation() {
        return rotation;
    }

    public void setRotation(final float rotation) {
        this.rotation = rotation;
    }

    public void setRotation(final int rotation) {
        this.rotation = rotation;
    }
}
