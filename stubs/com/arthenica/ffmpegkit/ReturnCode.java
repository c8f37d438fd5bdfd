// Stand-in for FFmpegKit's ReturnCode (com.arthenica:ffmpeg-kit), which no registry serves: ffmpeg's
// exit code, 255 when the session was cancelled.
package com.arthenica.ffmpegkit;

public class ReturnCode {

    public static final int SUCCESS = 0;

    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static boolean isSuccess(final ReturnCode returnCode) {
        return returnCode != null && returnCode.value == SUCCESS;
    }

    public static boolean isCancel(final ReturnCode returnCode) {
        return returnCode != null && returnCode.value == CANCEL;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
