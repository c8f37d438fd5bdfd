// Stand-in for GPUVideo's GlInvertFilter (com.daasuu.epf, the fork the app uses), which no registry serves:
// no shader is built; the filter has no values to hold.
package com.daasuu.epf.filter;

public class GlInvertFilter extends GlFilter {
}
