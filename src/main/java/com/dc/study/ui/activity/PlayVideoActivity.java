/*
 * Plays a course video full screen and marks the course as studied when the screen opens. The
 * launch helper passes the course id, title and URL as extras. initDataAndView reads them, sets up
 * the toolbar and gives the player view to VideoHelper. That helper then receives each back press,
 * pause, resume, destroy and configuration change together with the same player. After setup, the
 * activity calls CourseService.courseStudy for the stored user, and a success reply posts a
 * CourseStudyEvent on EventBus.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;

import com.dc.study.R;
import com.dc.study.callback.CourseCallback;
import com.dc.study.event.CourseStudyEvent;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.CourseService;
import com.dc.study.ui.base.BaseFullActivity;
import com.dc.study.ui.widget.VideoPlayerView;
import com.dc.study.utils.VideoHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 播放视频
 */
public class PlayVideoActivity extends BaseFullActivity implements CourseCallback.OnCourseStudyCallback {

    @BindView(R.id.detail_player)
    VideoPlayerView detailPlayer;
    @BindView(R.id.myToolbar)
    Toolbar myToolbar;

    private String title;
    private String videoUrl;
    private VideoHelper videoHelper;
    private CourseService courseService;
    private String courseId;

    /**
     * The extra keys must match those read in initDataAndView.
     */
    public static void startPlayVideoActivity(Activity activity, String courseId, String title, String videoUrl) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("title", title);
        intent.putExtra("videoUrl", videoUrl);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initDataAndView() {
        courseId = getIntent().getStringExtra("courseId");
        videoUrl = getIntent().getStringExtra("videoUrl");
        title = getIntent().getStringExtra("title");
        myToolbar.setTitle(title);
        myToolbar.setNavigationOnClickListener(v -> finish());

        videoHelper = new VideoHelper(this);
        // The ImageView is created here and never added to a layout. setVideo receives it with 0L
        // and an empty string, ahead of the player, URL and title.
        videoHelper.setVideo(new ImageView(this), 0L, "", detailPlayer, videoUrl, title);

        courseService = new CourseService();
        courseService.setOnCourseStudyCallback(this);
        // The callback is set before the request so that onCourseStudySuccess can receive the
        // reply.
        courseService.courseStudy(courseId, UserInfo.getUserInfo().getId());
    }

    @Override
    public void onBackPressed() {
        // The helper sees the back press before super.onBackPressed finishes the activity.
        videoHelper.onBack();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The helper pauses the player before the framework's own pause handling runs, and
        // onResume below follows the same order.
        videoHelper.onPause(detailPlayer);
        super.onPause();
    }

    @Override
    protected void onResume() {
        videoHelper.onResume(detailPlayer);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike pause and resume, the helper is released only after super.onDestroy has run.
        videoHelper.onDestroy(detailPlayer);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The helper gets the new configuration and the player after the base class has applied
        // the change.
        videoHelper.onConfigurationChanged(newConfig, detailPlayer);
    }

    @Override
    public void onCourseStudySuccess() {
        EventBus.getDefault().post(new CourseStudyEvent());
    }
}
