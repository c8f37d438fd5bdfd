// Stand-in for FFmpegKit's SessionState (com.arthenica:ffmpeg-kit), which no registry serves.
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED,
    RUNNING,
    FAILED,
    COMPLETED
}
