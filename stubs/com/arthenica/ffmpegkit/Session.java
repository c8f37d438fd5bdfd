// Stand-in for FFmpegKit's Session interface (com.arthenica:ffmpeg-kit), which no registry serves.
package com.arthenica.ffmpegkit;

public interface Session {

    SessionState getState();

    ReturnCode getReturnCode();
}
