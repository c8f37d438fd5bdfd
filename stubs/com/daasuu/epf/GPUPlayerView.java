// Stand-in for the GPUPlayerView of the GPUVideo fork the app uses (com.daasuu.epf), which no registry
// serves. No GL renderer is rebuilt: a plain FrameLayout whose SurfaceView shows the ExoPlayer's video;
// the filter is only held.
package com.daasuu.epf;

import android.content.Context;
import android.util.Size;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.daasuu.epf.filter.GlFilter;
import com.google.android.exoplayer2.ExoPlayer;

public class GPUPlayerView extends FrameLayout {

    private static GPUPlayerView instance;

    private final SurfaceView surfaceView;
    private ExoPlayer player;
    private GlFilter glFilter;

    public GPUPlayerView(final Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One shared view per context; a new context (a new activity) gets a new view. */
    public static synchronized GPUPlayerView getInstance(final Context context) {
        if (instance == null || instance.getContext() != context) {
            instance = new GPUPlayerView(context);
        }
        return instance;
    }

    /** Shows this player's video in the view; the player shown before is let go. */
    public GPUPlayerView setExoPlayer(final ExoPlayer exoPlayer) {
        if (player != null) {
            player.clearVideoSurfaceView(surfaceView);
        }
        player = exoPlayer;
        if (player != null) {
            player.setVideoSurfaceView(surfaceView);
        }
        return this;
    }

    public GlFilter getGlFilter() {
        return glFilter;
    }

    public void setGlFilter(final GlFilter glFilter) {
        // Setting a filter only stores it, so the SurfaceView keeps showing the player's frames
        // unfiltered, while GPUVideo's view draws the video through the filter.
        this.glFilter = glFilter;
    }

    /** No GL renderer to size: the view's layout sizes the video. */
    public void setSize(final Size srcSize, final Size outSize) {
    }

    /** No GL thread to resume. */
    public void onResume() {
    }

    /** No GL thread to pause. */
    public void onPause() {
    }
}
