// Stand-in for GSYVideoPlayer's GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served on Maven Central): the
// controls of the player: inflates getLayoutId() and finds the library's standard ids (start, title, back,
// fullscreen, thumb, layout_top, layout_bottom) by name in the app's layouts, taps and double taps through
// gestureDetector, the start button, and the window fullscreen player.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class GSYVideoPlayer extends GSYVideoView {
    // No field initializers: init(Context) runs from the superclass constructor, before they would.
    protected GestureDetector gestureDetector;
    /** Set by drags that seek, change volume or brightness (drags are not handled by this stand-in). */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected View mStartButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ViewGroup mThumbImageViewLayout;
    protected View mTopContainer;
    protected View mBottomContainer;
    private boolean mControlsHidden;
    /** The fullscreen copy while this (normal) player is in window fullscreen. */
    private GSYVideoPlayer mFullPlayer;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = findByName("start");
        mTitleTextView = (TextView) findByName("title");
        mBackButton = (ImageView) findByName("back");
        mFullscreenButton = (ImageView) findByName("fullscreen");
        mThumbImageViewLayout = (ViewGroup) findByName("thumb");
        mTopContainer = findByName("layout_top");
        mBottomContainer = findByName("layout_bottom");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        int fullscreenRes = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
        if (mFullscreenButton != null && fullscreenRes != 0) {
            mFullscreenButton.setImageResource(fullscreenRes);
        }
        gestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    onClickUiToggle();
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
        }
        updateStartImage();
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        return set;
    }

    /** Normal and error start, playing pauses, paused resumes. */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        }
    }

    /** Pause icon while playing, play icon otherwise. */
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    /** Double tap: pauses or resumes. */
    protected void touchDoubleUp() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            clickStartIcon();
        }
    }

    /** Single tap: hides or shows the top bar, bottom bar and start button. */
    protected void onClickUiToggle() {
        mControlsHidden = !mControlsHidden;
        int visibility = mControlsHidden ? INVISIBLE : VISIBLE;
        for (View view : new View[]{mTopContainer, mBottomContainer, mStartButton}) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    protected void dismissProgressDialog() {
    }

    protected void dismissVolumeDialog() {
    }

    protected void dismissBrightnessDialog() {
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The fullscreen player while in window fullscreen, otherwise this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    /**
     * Puts a new player of this class (its (Context, Boolean) constructor, fullscreen layout) over the
     * activity's content with this one's url, title and state; hides the action bar and/or status bar.
     * Its back and fullscreen buttons come back (onBackFullscreen).
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (mFullPlayer != null) {
            return mFullPlayer;
        }
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.BLACK);
        frame.addView(full, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        full.setUp(mUrl, mCache, mTitle);
        full.setStateAndUi(mCurrentState);
        View.OnClickListener back = v -> onBackFullscreen();
        if (full.mBackButton != null) {
            full.mBackButton.setOnClickListener(back);
        }
        if (full.mFullscreenButton != null) {
            full.mFullscreenButton.setOnClickListener(back);
        }
        mFullPlayer = full;
        return full;
    }

    /** Leaves window fullscreen (nothing when not in it); the state comes back to this player. */
    public void onBackFullscreen() {
        if (mFullPlayer == null) {
            return;
        }
        Activity activity = findActivity(getContext());
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        resolveNormalVideoShow((View) mFullPlayer.getParent(), activity.findViewById(android.R.id.content), mFullPlayer);
    }

    /** Removes the fullscreen frame oldF from vp and takes over the fullscreen player's state. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        mFullPlayer = null;
        setStateAndUi(gsyVideoPlayer.mCurrentState);
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
