// Stand-in for FFmpegKit's StatisticsCallback (com.arthenica:ffmpeg-kit), which no registry serves.
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface StatisticsCallback {

    void apply(Statistics statistics);
}
