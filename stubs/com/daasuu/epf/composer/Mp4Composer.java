// Stand-in for the Mp4Composer of the GPUVideo fork the app uses (com.daasuu.epf), which no registry
// serves. No GL renderer is rebuilt: the system's ffmpeg (ProcessBuilder) does what it does plainly,
// trim, size (scaled to fit and padded), flips and rotation taken from the filters, and bitrate.
// Colour filters and the glitch filter are not drawn.
package com.daasuu.epf.composer;

import android.content.Context;
import android.net.Uri;

import com.daasuu.epf.FillMode;
import com.daasuu.epf.Rotation;
import com.daasuu.epf.filter.GlFilter;
import com.daasuu.epf.filter.GlFilterGroup;
import com.daasuu.epf.filter.GlHorizontalFlipFilter;
import com.daasuu.epf.filter.GlRotateFilter;
import com.daasuu.epf.filter.GlVerticalFlipFilter;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Mp4Composer {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

    private final Uri srcUri;
    private final String destPath;
    private final Context context;
    private int width = -1;
    private int height = -1;
    private int bitrate = -1;
    private long trimStartMs = 0;
    private long trimEndMs = -1;
    private GlFilter filter;
    private Listener listener;
    private volatile long inputDurationUs = -1;

    public Mp4Composer(final Uri srcUri, final String destPath, final Context context) {
        this.srcUri = srcUri;
        this.destPath = destPath;
        this.context = context;
    }

    public Mp4Composer size(final int width, final int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** NOSCALE is the only mode: the frame is fitted into the size by the size step. */
    public Mp4Composer fillMode(final FillMode fillMode) {
        return this;
    }

    /** NORMAL is the only value: nothing to turn; turns come from a GlRotateFilter. */
    public Mp4Composer rotation(final Rotation rotation) {
        return this;
    }

    public Mp4Composer videoBitrate(final int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    /** Start and end in milliseconds; an end at or before the start keeps the rest of the video. */
    public Mp4Composer trim(final long trimStartMs, final long trimEndMs) {
        this.trimStartMs = trimStartMs;
        this.trimEndMs = trimEndMs;
        return this;
    }

    public Mp4Composer filter(final GlFilter filter) {
        this.filter = filter;
        return this;
    }

    public Mp4Composer listener(final Listener listener) {
        this.listener = listener;
        return this;
    }

    /** Composes on a background thread; the listener is called there. */
    public Mp4Composer start() {
        final Thread thread = new Thread(this::compose, "Mp4Composer");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    private void compose() {
        File copy = null;
        try {
            String input;
            if (srcUri.getScheme() == null || "file".equals(srcUri.getScheme())) {
                input = srcUri.getPath();
            } else {
                // ffmpeg cannot open a content uri, so the source is copied to the cache first.
                copy = File.createTempFile("mp4composer", ".mp4", context.getCacheDir());
                try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
                    if (in == null) {
                        throw new java.io.FileNotFoundException("cannot open " + srcUri);
                    }
                    Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                input = copy.getPath();
            }
            final int exitCode = runFfmpeg(input);
            if (exitCode == 0) {
                if (listener != null) listener.onCompleted();
            } else if (listener != null) {
                listener.onFailed(new RuntimeException("ffmpeg failed with exit code " + exitCode));
            }
        } catch (final Exception e) {
            if (listener != null) listener.onFailed(e);
        } finally {
            if (copy != null) {
                copy.delete();
            }
        }
    }

    private int runFfmpeg(final String input) throws Exception {
        final List<String> command = new ArrayList<>(Arrays.asList(
                "ffmpeg", "-nostdin", "-nostats", "-progress", "pipe:1", "-y"));
        if (trimStartMs > 0) {
            command.addAll(Arrays.asList("-ss", seconds(trimStartMs)));
        }
        command.addAll(Arrays.asList("-i", input));
        final boolean trimmedEnd = trimEndMs > trimStartMs;
        if (trimmedEnd) {
            command.addAll(Arrays.asList("-t", seconds(trimEndMs - trimStartMs)));
        }
        command.addAll(Arrays.asList("-map", "0:v:0", "-map", "0:a:0?"));
        final List<String> videoFilters = videoFilters();
        if (!videoFilters.isEmpty()) {
            command.addAll(Arrays.asList("-vf", String.join(",", videoFilters)));
        }
        command.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p"));
        // With no bitrate set, x264 chooses its own rate, while GPUVideo's composer works one out
        // from the output width and height.
        if (bitrate > 0) {
            command.addAll(Arrays.asList("-b:v", String.valueOf(bitrate)));
        }
        command.addAll(Arrays.asList("-c:a", "aac", "-movflags", "+faststart", destPath));

        // This runs an ffmpeg executable found on the process's PATH. If none is found, start
        // throws and compose reports it through onFailed, while GPUVideo's composer encodes with
        // the device's MediaCodec and needs no binary.
        final Process process = new ProcessBuilder(command).start();
        process.getOutputStream().close();
        final StringBuffer log = new StringBuffer();
        final Thread logReader = new Thread(() -> readLog(process, log), "Mp4Composer-log");
        logReader.setDaemon(true);
        logReader.start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("out_time_us=")) {
                    final long outTimeUs;
                    try {
                        outTimeUs = Long.parseLong(line.substring("out_time_us=".length()).trim());
                    } catch (final NumberFormatException notYet) {
                        continue;
                    }
                    final long durationUs = trimmedEnd ? (trimEndMs - trimStartMs) * 1000 : inputDurationUs - trimStartMs * 1000;
                    if (listener != null) {
                        listener.onCurrentWrittenVideoTime(outTimeUs);
                        if (durationUs > 0) {
                            listener.onProgress(Math.min(1.0, Math.max(0.0, outTimeUs / (double) durationUs)));
                        }
                    }
                }
            }
        }
        final int exitCode = process.waitFor();
        logReader.join();
        if (exitCode != 0) {
            android.util.Log.e("Mp4Composer", log.toString());
        }
        return exitCode;
    }

    /** Flips and turns from the filters, in their order, then the fit into the output size. */
    private List<String> videoFilters() {
        final List<String> result = new ArrayList<>();
        final List<GlFilter> filters = new ArrayList<>();
        if (filter instanceof GlFilterGroup) {
            filters.addAll(((GlFilterGroup) filter).getFilters());
        } else if (filter != null) {
            filters.add(filter);
        }
        for (final GlFilter glFilter : filters) {
            if (glFilter instanceof GlHorizontalFlipFilter) {
                result.add("hflip");
            } else if (glFilter instanceof GlVerticalFlipFilter) {
                result.add("vflip");
            } else if (glFilter instanceof GlRotateFilter) {
                // Degrees clockwise; only multiples of 90 are turned.
                final int degrees = ((Math.round(((GlRotateFilter) glFilter).getRotation()) % 360) + 360) % 360;
                if (degrees == 90) {
                    result.add("transpose=clock");
                } else if (degrees == 180) {
                    result.add("hflip,vflip");
                } else if (degrees == 270) {
                    result.add("transpose=cclock");
                }
            }
        }
        if (width > 0 && height > 0) {
            result.add("scale=" + width + ":" + height + ":force_original_aspect_ratio=decrease:force_divisible_by=2");
            result.add("pad=" + width + ":" + height + ":(ow-iw)/2:(oh-ih)/2");
            result.add("setsar=1");
        }
        return result;
    }

    private void readLog(final Process process, final StringBuffer log) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                log.append(line).append('\n');
                final Matcher matcher = DURATION.matcher(line);
                if (inputDurationUs < 0 && matcher.find()) {
                    inputDurationUs = (long) ((Long.parseLong(matcher.group(1)) * 3600
                            + Long.parseLong(matcher.group(2)) * 60
                            + Double.parseDouble(matcher.group(3))) * 1_000_000);
                }
            }
        } catch (final Exception ignored) {
            // the stream closes with the process
        }
    }

    private static String seconds(final long ms) {
        return String.format(java.util.Locale.US, "%d.%03d", ms / 1000, ms % 1000);
    }

    public interface Listener {

        /** Progress from 0 to 1. */
        void onProgress(double progress);

        /** Output time written so far, in microseconds. */
        void onCurrentWrittenVideoTime(long timeUs);

        void onCompleted();

        /**
         * This stub never calls it, because it offers no way to cancel a run; GPUVideo's composer
         * calls it after cancel() stops a run.
         */
        void onCanceled();

        void onFailed(Exception exception);
    }
}
