/*
 * Lists the selectable playback speeds, each pairing a live preview speed and a display label with
 * an FFmpeg argument string built by createCommand. The video is retimed by setpts, whose factor
 * is the inverse of the speed, and the audio by atempo, so both tracks keep about the same length.
 */
package com.fenvebex.TattoPhoto.enums

enum class SpeedsEnum(
    val liveSpeed: Float,
    val command: String,
    val speedFactor: String,
    val mathematicalFactor: Float
) {
    /**
     * 0.5 applied twice gives an audio tempo of 0.25, matching the video slowed by setpts 4.0.
     */
    SLOW_4(0.25f, createCommand(4.0, 0.5, true), "0.25x", 4f),
    SLOW_3(0.3f, createCommand(3.333, 0.55, true), "0.30x", 3f),
    SLOW_2(0.5f, createCommand(2.0, 0.5), "0.50x", 2f),
    NORMAL(1.0f, createCommand(1.0, 1.0), "1x", 1f),
    /**
     * Each atempo value is about the reciprocal of its setpts factor, e.g. 1 / 0.909 ≈ 1.10011.
     */
    FAST_1_1(1.1f, createCommand(0.909, 1.10011), "1.1x", 1.1f),
    FAST_1_2(1.2f, createCommand(0.833, 1.2004802), "1.2x", 1.2f),
    FAST_1_3(1.3f, createCommand(0.769, 1.3003901), "1.3x", 1.3f),
    FAST_1_4(1.4f, createCommand(0.714, 1.4005603), "1.4x", 1.4f),
    FAST_1_5(1.5f, createCommand(0.667, 1.4992504), "1.5x", 1.5f),
    FAST_1_6(1.6f, createCommand(0.625, 1.6), "1.6x", 1.6f),
    FAST_1_7(1.7f, createCommand(0.588, 1.7006803), "1.7x", 1.7f),
    FAST_1_8(1.8f, createCommand(0.556, 1.7985612), "1.8x", 1.8f),
    FAST_1_9(1.9f, createCommand(0.526, 1.9011406), "1.9x", 1.9f),
    FAST_2(2.0f, createCommand(0.5, 2.0), "2x", 2f),
    FAST_2_1(2.1f, createCommand(0.476, 2.1008403), "2.1x", 2.1f),
    FAST_2_2(2.2f, createCommand(0.455, 2.197802), "2.2x", 2.2f),
    FAST_2_3(2.3f, createCommand(0.435, 2.2988505), "2.3x", 2.3f),
    FAST_2_4(2.4f, createCommand(0.417, 2.3980815), "2.4x", 2.4f),
    FAST_2_5(2.5f, createCommand(0.400, 2.5), "2.5x", 2.5f),
    FAST_2_6(2.6f, createCommand(0.385, 2.5974026), "2.6x", 2.6f),
    FAST_2_7(2.7f, createCommand(0.370, 2.7027028), "2.7x", 2.7f),
    FAST_2_8(2.8f, createCommand(0.357, 2.8011205), "2.8x", 2.8f),
    FAST_2_9(2.9f, createCommand(0.345, 2.8985507), "2.9x", 2.9f),
    FAST_3(3.0f, createCommand(0.333, 3.003003), "3x", 3f),
    FAST_3_1(3.1f, createCommand(0.323, 3.0959752), "3.1x", 3.1f),
    FAST_3_2(3.2f, createCommand(0.312, 3.2051282), "3.2x", 3.2f),
    FAST_3_3(3.3f, createCommand(0.303, 3.3003300), "3.3x", 3.3f),
    FAST_3_4(3.4f, createCommand(0.294, 3.4013605), "3.4x", 3.4f),
    FAST_3_5(3.5f, createCommand(0.286, 3.4965034), "3.5x", 3.5f),
    FAST_3_6(3.6f, createCommand(0.278, 3.5971224), "3.6x", 3.6f),
    FAST_3_7(3.7f, createCommand(0.270, 3.7037036), "3.7x", 3.7f),
    FAST_3_8(3.8f, createCommand(0.263, 3.8022811), "3.8x", 3.8f),
    FAST_3_9(3.9f, createCommand(0.256, 3.9062498), "3.9x", 3.9f),
    FAST_4(4.0f, createCommand(0.250, 4.0), "4x", 4f),
}

/**
 * Builds filter_complex arguments for the first input's video and audio streams, maps both results
 * and sets 30 fps output at 2M video bitrate.
 */
private fun createCommand(
    setPtsFactor: Double,
    atempoFactor: Double,
    duplicateAtempo: Boolean = false
): String {
    // Without duplication a single atempo stage sets the audio tempo, and volume=1 leaves loudness
    // unchanged.
    return if (!duplicateAtempo) {
        "-filter_complex [0:v]setpts=$setPtsFactor*PTS[v];[0:a]atempo=$atempoFactor,volume=1[a] -map [v] -map [a] -r 30 -b:v 2M"
    } else {
        // atempo is applied twice so the combined audio tempo is atempoFactor * atempoFactor,
        // which reaches slow speeds below 0.5 (e.g. 0.55 * 0.55 for 0.3x)
        "-filter_complex [0:v]setpts=$setPtsFactor*PTS[v];[0:a]atempo=$atempoFactor,atempo=$atempoFactor,volume=1[a] -map [v] -map [a] -r 30 -b:v 2M"
    }
}
