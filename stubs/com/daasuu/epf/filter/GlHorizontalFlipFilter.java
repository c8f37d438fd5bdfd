// Stand-in for GPUVideo's GlHorizontalFlipFilter (com.daasuu.epf, the fork the app uses), which no registry serves:
// no shader is built; the Mp4Composer stand-in turns it into ffmpeg's hflip.
package com.daasuu.epf.filter;

public class GlHorizontalFlipFilter extends GlFilter {
}
