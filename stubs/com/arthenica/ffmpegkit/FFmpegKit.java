// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), which no registry serves: each session runs the
// system's ffmpeg binary through ProcessBuilder. Only the members the app calls.
package com.arthenica.ffmpegkit;

public class FFmpegKit {

    private FFmpegKit() {
    }

    /** Runs a command synchronously; the command is split into arguments as FFmpegKit does. */
    public static FFmpegSession execute(final String command) {
        return executeWithArguments(FFmpegKitConfig.parseArguments(command));
    }

    /** Runs the arguments synchronously on the calling thread. */
    public static FFmpegSession executeWithArguments(final String[] arguments) {
        final FFmpegSession session = new FFmpegSession(arguments, null);
        session.run();
        return session;
    }

    /**
     * Runs the arguments on a background thread and calls completeCallback there when ffmpeg has
     * ended (the String[] form the app calls).
     */
    public static FFmpegSession executeAsync(final String[] arguments, final FFmpegSessionCompleteCallback completeCallback) {
        final FFmpegSession session = new FFmpegSession(arguments, completeCallback);
        FFmpegKitConfig.asyncExecutor.execute(session::runAndComplete);
        return session;
    }

    /** Cancels every running session; each ends with ReturnCode.CANCEL. */
    public static void cancel() {
        for (final FFmpegSession session : FFmpegKitConfig.runningSessions) {
            session.cancel();
        }
    }
}
