/*
 * Customises the standard GSY video player. It picks a landscape or normal layout from the
 * fullscreen flag and swaps the start button icons in fullscreen. After init it replaces the
 * gesture detector so taps are ignored while isTrySeePause is set. Once playback is prepared it
 * seeks to a saved position, and when link scrolling is on it keeps an inline player's parent from
 * stealing touches. play and playNext both call setUp followed by startPlayLogic.
 */
package com.dc.study.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dc.study.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class VideoPlayerView extends StandardGSYVideoPlayer {

    //横向滑动冲突
    private boolean isLinkScroll = false;
    /**
     * Position to seek to on the next prepare. A value of 0 or less means no seek, and it is
     * consumed once in onPrepared.
     */
    private long playPosi;

    public static final String VideoPlayerView_Type = "VideoPlayerView_Type";
    public static final String play_logo = "play_logo";
    public static final String play_url = "play_url";
    public static final String play_title = "play_title";

    public static final String play_type = "play_type";
    public static final String play_course_id = "play_course_id";
    public static final String play_posi = "play_posi";

    public static final String isNeedBuyVipStr = "isNeedBuyVip";
    public static final String isTrySeeStr = "isTrySee";
    public static final String cpricecurrStr = "cpricecurr";

    public static final String isNeedBuyCourseStr = "isNeedBuyCourse";


    private String videoLogo;
    private String videoTitle;
    private String mp4Url;
    private String mp3Url;
    private boolean isTrySeePause = false;

    public boolean mp3 = false;


    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }


    public void setVideoLogo(String videoLogo) {
        this.videoLogo = videoLogo;
    }

    public void setPlayPosi(long playPosi) {
        this.playPosi = playPosi;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setMp4Url(String mp4Url) {
        this.mp4Url = mp4Url;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Posting makes this assignment run after super.init has returned, so it replaces any
        // detector assigned there.
        post(new Runnable() {
            @Override
            public void run() {
                gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                    /**
                     * 双击
                     */
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // The double-tap action runs only when not paused for a trial view; the
                        // superclass result is still returned either way.
                        if (!isTrySeePause) {
                            touchDoubleUp();
                        }
                        return super.onDoubleTap(e);
                    }

                    /**
                     * 单击
                     */
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {


                        // A single tap toggles the control UI only if no seek, volume or
                        // brightness gesture is in progress and there is no trial-view pause.
                        if (!mChangePosition && !mChangeVolume && !mBrightness && !isTrySeePause) {
                            onClickUiToggle();
                        }
                        return super.onSingleTapConfirmed(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                    }
                });
            }
        });
    }


    @Override
    public void onPrepared() {
        super.onPrepared();
        // For example, after setPlayPosi(30000) the first onPrepared seeks to 30000 and resets the
        // value to 0, so later prepares start from the beginning.
        if (playPosi > 0) {
            getGSYVideoManager().seekTo(playPosi);
            playPosi = 0;
        }
    }

    @Override
    public int getLayoutId() {
        // Fullscreen instances inflate sample_video_land; inline ones inflate sample_video_normal.
        return mIfCurrentIsFullscreen ? R.layout.sample_video_land : R.layout.sample_video_normal;
    }


    @Override
    protected void updateStartImage() {
        // Custom icons apply only in fullscreen and only if mStartButton is an ImageView. Playing
        // shows the pause selector and every other state, error included, shows play.
        if (mIfCurrentIsFullscreen) {
            if (mStartButton instanceof ImageView) {
                ImageView imageView = (ImageView) mStartButton;
                if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                    imageView.setImageResource(R.drawable.selector_video_click_pause);
                } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                    imageView.setImageResource(R.drawable.selector_video_click_play);
                } else {
                    imageView.setImageResource(R.drawable.selector_video_click_play);
                }
            }
        } else {
            super.updateStartImage();
        }

    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.custom_enlarge;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.custom_shrink;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The request is repeated on each intercept call because a ViewGroup clears the disallow
        // flag when a new gesture starts.
        if (isLinkScroll && (!isIfCurrentIsFullscreen())) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Assumes the player passed in is also a VideoPlayerView; any other type throws
        // ClassCastException.
        VideoPlayerView landLayoutVideo = (VideoPlayerView) gsyVideoPlayer;

        // Closes any progress, volume or brightness dialog on the passed-in player before
        // super.resolveNormalVideoShow runs.
        landLayoutVideo.dismissProgressDialog();
        landLayoutVideo.dismissVolumeDialog();
        landLayoutVideo.dismissBrightnessDialog();

        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    public void setLinkScroll(boolean linkScroll) {
        isLinkScroll = linkScroll;
    }

    /**
     * Stores all four values and starts playback. An empty title leaves mTitleTextView's previous
     * text unchanged.
     */
    public void playNext(String videoUrl, String mp3Url, String videoLogo, String videoTitle) {
        this.videoLogo = videoLogo;
        this.mp3Url = mp3Url;
        this.mp4Url = videoUrl;
        this.videoTitle = videoTitle;
        setUp(videoUrl, true, videoTitle);
        if (!TextUtils.isEmpty(videoTitle)) {
            mTitleTextView.setText(videoTitle);
        }
        startPlayLogic();
    }

    /**
     * Behaves like playNext but leaves the stored URL, logo and title fields untouched.
     */
    public void play(String videoUrl, String videoTitle) {
        setUp(videoUrl, true, videoTitle);
        if (!TextUtils.isEmpty(videoTitle)) {
            mTitleTextView.setText(videoTitle);
        }
        startPlayLogic();
    }
}
