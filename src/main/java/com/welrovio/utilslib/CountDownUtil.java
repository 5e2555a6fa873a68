/*
 * A CountDownTimer that shows the whole seconds left plus a suffix on a TextView and keeps the
 * view disabled while counting. At the end it re-enables the view and shows the finish text.
 * Counting begins only when the inherited start() is called.
 */
package com.welrovio.utilslib;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @description 功能描述：倒计时
 */

public class CountDownUtil extends CountDownTimer{

    private TextView btnTimeCount;
    private long time;
    private String tickText;
    private String finishedText;
    public CountDownUtil(long millisInFuture, long countDownInterval, TextView btnTimeCount, String tickText, String finishedText) {
        super(millisInFuture, countDownInterval);
        this.btnTimeCount = btnTimeCount;
        this.tickText = tickText;
        this.finishedText = finishedText;
    }

    public CountDownUtil(long millisInFuture, long countDownInterval, TextView btnTimeCount) {
        this(millisInFuture, countDownInterval, btnTimeCount,"秒后重发","重新发送");
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59500 ms left shows 59. lastTime returns this
        // last shown value, or 0 before the first tick.
        time = millisUntilFinished / 1000;
        btnTimeCount.setText(millisUntilFinished / 1000 +tickText);
        btnTimeCount.setEnabled(false);
    }

    public long lastTime() {
        return time;
    }

    @Override
    public void onFinish() {
        btnTimeCount.setText(finishedText);
        btnTimeCount.setEnabled(true);
    }
}
