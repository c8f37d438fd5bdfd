// Stand-in for GPUVideo's GlFilter (com.daasuu.epf, the fork the app uses), which no registry serves:
// no shader is built; a filter only holds its values.
package com.daasuu.epf.filter;

public class GlFilter {

    public GlFilter() {
    }
}
