// Stand-in for GPUVideo's GlFilterGroup (com.daasuu.epf, the fork the app uses), which no registry
// serves: holds its filters in order.
package com.daasuu.epf.filter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GlFilterGroup extends GlFilter {

    private final List<GlFilter> filters;

    public GlFilterGroup(final GlFilter... glFilters) {
        filters = Arrays.asList(glFilters);
    }

    /** Read by the Mp4Composer stand-in. */
    public List<GlFilter> getFilters() {
        return Collections.unmodifiableList(filters);
    }
}
