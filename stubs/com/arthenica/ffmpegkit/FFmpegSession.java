// Stand-in for FFmpegKit's FFmpegSession (com.arthenica:ffmpeg-kit), which no registry serves: one run
// of the system's ffmpeg (ProcessBuilder) with its state, return code, logs and statistics.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpegSession implements Session {

    private static final AtomicLong sessionIdGenerator = new AtomicLong(1);

    private final long sessionId = sessionIdGenerator.getAndIncrement();
    private final Date createTime = new Date();
    private volatile Date startTime;
    private volatile Date endTime;
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private final StringBuffer logs = new StringBuffer();
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;
    private volatile Process process;
    private volatile boolean cancelled;

    FFmpegSession(final String[] arguments, final FFmpegSessionCompleteCallback completeCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
    }

    @Override
    public SessionState getState() {
        return state;
    }

    /** Null until ffmpeg has ended, and for a FAILED session (ffmpeg could not be run). */
    @Override
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** Async path: run, then hand the session to its complete callback on this same thread. */
    void runAndComplete() {
        run();
        if (completeCallback != null) {
            try {
                // Here only the session's own callback is called. FFmpegKit's async task also
                // calls the global FFmpeg session complete callback set in FFmpegKitConfig.
                completeCallback.apply(this);
            } catch (final Exception e) {
                // FFmpegKit logs an exception thrown by the callback and goes on.
                android.util.Log.e("ffmpeg-kit", "Exception thrown inside session complete callback.", e);
            }
        }
    }

    /**
     * Runs ffmpeg with the arguments as given. -nostdin keeps it from waiting on input, -nostats keeps
     * the progress line out of the logs, and -progress pipe:1 reports the statistics on stdout.
     */
    void run() {
        startTime = new Date();
        state = SessionState.RUNNING;
        final List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-nostats", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        Process started = null;
        try {
            started = new ProcessBuilder(command).start();
            started.getOutputStream().close();
            process = started;
            FFmpegKitConfig.runningSessions.add(this);
            if (cancelled) {
                started.destroy();
            }
            final Process running = started;
            final Thread logReader = new Thread(() -> readLogs(running), "ffmpeg-kit-log-" + sessionId);
            logReader.setDaemon(true);
            logReader.start();
            readStatistics(running);
            final int exitCode = running.waitFor();
            logReader.join();
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : exitCode);
            state = SessionState.COMPLETED;
        } catch (final Exception e) {
            if (started != null) {
                started.destroy();
            }
            final StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            failStackTrace = trace.toString();
            state = SessionState.FAILED;
        } finally {
            FFmpegKitConfig.runningSessions.remove(this);
            endTime = new Date();
        }
    }

    /** Stops ffmpeg; the session then ends COMPLETED with ReturnCode.CANCEL (255). */
    void cancel() {
        cancelled = true;
        final Process running = process;
        if (running != null) {
            running.destroy();
        }
    }

    private void readLogs(final Process running) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(running.getErrorStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Here stderr lines are only kept in this buffer. FFmpegKit also passes log lines
                // to the session and global log callbacks and, when none are set, prints them to
                // logcat.
                logs.append(line).append('\n');
            }
        } catch (final Exception ignored) {
            // the stream closes when the process is destroyed
        }
    }

    /** Reads ffmpeg's key=value progress blocks; each block ends with a progress= line. */
    private void readStatistics(final Process running) throws java.io.IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(running.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            long outTimeUs = -1;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("out_time_us=") || (outTimeUs < 0 && line.startsWith("out_time_ms="))) {
                    try {
                        outTimeUs = Long.parseLong(line.substring(line.indexOf('=') + 1).trim());
                    } catch (final NumberFormatException notYet) {
                        // N/A before the first frame is written
                    }
                } else if (line.startsWith("progress=")) {
                    final StatisticsCallback callback = FFmpegKitConfig.getStatisticsCallback();
                    if (callback != null && outTimeUs >= 0) {
                        try {
                            // Here only the global callback is called, with a Statistics built
                            // from the output time alone. FFmpegKit also stores each Statistics on
                            // the session and calls the session's own statistics callback before
                            // the global one.
                            callback.apply(new Statistics(outTimeUs / 1000.0));
                        } catch (final Exception e) {
                            android.util.Log.e("ffmpeg-kit", "Exception thrown inside statistics callback.", e);
                        }
                    }
                    outTimeUs = -1;
                }
            }
        } catch (final java.io.IOException e) {
            if (!cancelled) {
                throw e;
            }
        }
    }

    @Override
    public String toString() {
        return "FFmpegSession{sessionId=" + sessionId
                + ", createTime=" + createTime
                + ", startTime=" + startTime
                + ", endTime=" + endTime
                + ", arguments=" + FFmpegKitConfig.argumentsToString(arguments)
                + ", logs=" + logs
                + ", state=" + state
                + ", returnCode=" + returnCode
                + ", failStackTrace='" + failStackTrace + "'}";
    }
}
