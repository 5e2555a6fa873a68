/*
 * Shows the stored user's QR code: initDataAndView reads the user info through getUserInfo and has
 * DCImageLoader load its getQrCode value into the ivQr image view.
 */
package com.dc.study.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.dc.study.R;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.DCImageLoader;

public class MyQrActivity extends BaseUiActivity {

    @BindView(R.id.ivQr)
    ImageView ivQr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qr;
    }

    @Override
    protected void initDataAndView() {
        setToolbarTitle("我的二维码");
        userInfo = getUserInfo();
        DCImageLoader.load(this, userInfo.getQrCode(), ivQr);
    }
}
