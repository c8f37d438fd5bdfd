// Stand-in for GPUVideo's GlVignetteFilter (com.daasuu.epf, the fork the app uses), which no registry serves:
// no shader is built; the filter has no values to hold.
package com.daasuu.epf.filter;

public class GlVignetteFilter extends GlFilter {
}
