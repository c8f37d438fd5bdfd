// Stand-in for FFmpegKit's Statistics (com.arthenica:ffmpeg-kit), which no registry serves: one
// progress report of a running session.
package com.arthenica.ffmpegkit;

public class Statistics {

    private final double time;

    Statistics(final double time) {
        this.time = time;
    }

    /** Output time written so far, in milliseconds. */
    public double getTime() {
        return time;
    }
}
