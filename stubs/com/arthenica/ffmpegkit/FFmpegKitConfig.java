// Stand-in for FFmpegKit's FFmpegKitConfig (com.arthenica:ffmpeg-kit), which no registry serves:
// the global statistics callback, the command splitting and the async thread pool.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKitConfig {

    /** FFmpegKit runs at most 10 async sessions at a time. */
    static final ExecutorService asyncExecutor = Executors.newFixedThreadPool(10, runnable -> {
        final Thread thread = new Thread(runnable, "ffmpeg-kit-async");
        thread.setDaemon(true);
        return thread;
    });

    static final Set<FFmpegSession> runningSessions = ConcurrentHashMap.newKeySet();

    private static volatile StatisticsCallback globalStatisticsCallback;

    private FFmpegKitConfig() {
    }

    /** Sets the one process-wide statistics callback (null turns it off); it replaces any earlier one. */
    public static void enableStatisticsCallback(final StatisticsCallback statisticsCallback) {
        globalStatisticsCallback = statisticsCallback;
    }

    static StatisticsCallback getStatisticsCallback() {
        return globalStatisticsCallback;
    }

    /**
     * Splits a command on spaces as FFmpegKit does: text inside single or double quotes stays one
     * argument and the quotes are dropped; a quote after a backslash is kept as text.
     */
    static String[] parseArguments(final String command) {
        final List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inSingle = false;
        boolean inDouble = false;
        for (int i = 0; i < command.length(); i++) {
            final char c = command.charAt(i);
            final boolean escaped = i > 0 && command.charAt(i - 1) == '\\';
            if (c == ' ' && !inSingle && !inDouble) {
                if (current.length() > 0) {
                    arguments.add(current.toString());
                    current = new StringBuilder();
                }
            } else if (c == '\'' && !escaped && !inDouble) {
                inSingle = !inSingle;
            } else if (c == '"' && !escaped && !inSingle) {
                inDouble = !inDouble;
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }

    static String argumentsToString(final String[] arguments) {
        return arguments == null ? "null" : String.join(" ", arguments);
    }
}
