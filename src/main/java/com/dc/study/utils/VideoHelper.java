package com.dc.study.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.dc.study.ui.widget.VideoPlayerView;
import com.welrovio.utilslib.DCImageLoader;

/**
 * Ties a VideoPlayerView to its activity: sets up the video (cover, start position, url, title),
 * opens window fullscreen from the fullscreen button or on turning to landscape, leaves it on back
 * or on turning to portrait, and pauses, resumes and releases with the activity.
 */
public class VideoHelper {

    private final Activity activity;
    private VideoPlayerView player;

    public VideoHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param cover     thumb shown before playing; coverUrl (may be empty) is loaded into it
     * @param playPosi  position to seek to once prepared (0 = from the start)
     */
    public void setVideo(ImageView cover, long playPosi, String coverUrl, VideoPlayerView player, String url, String title) {
        this.player = player;
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        DCImageLoader.load(activity, coverUrl, cover);
        player.setThumbImageView(cover);
        player.setVideoLogo(coverUrl);
        player.setPlayPosi(playPosi);
        player.setUp(url, true, title);
        // The screen's own toolbar goes back in normal mode.
        if (player.getBackButton() != null) {
            player.getBackButton().setVisibility(View.GONE);
        }
        if (player.getFullscreenButton() != null) {
            player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(activity, true, true));
        }
    }

    /** Leaves window fullscreen, if the player is in it. */
    public void onBack() {
        if (player != null) {
            player.onBackFullscreen();
        }
    }

    public void onPause(VideoPlayerView player) {
        player.getCurrentPlayer().onVideoPause();
    }

    public void onResume(VideoPlayerView player) {
        player.getCurrentPlayer().onVideoResume();
    }

    public void onDestroy(VideoPlayerView player) {
        player.getCurrentPlayer().release();
    }

    public void onConfigurationChanged(Configuration newConfig, VideoPlayerView player) {
        boolean fullscreen = player.getCurrentPlayer() != player;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !fullscreen) {
            player.startWindowFullscreen(activity, true, true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && fullscreen) {
            player.onBackFullscreen();
        }
    }
}
