/*
 * Signs a user in through a third-party platform looked up by name, and opens a share panel for a
 * goods page. shareAuto stores the fetched platform in a static field, and removeAuto later reads
 * that field, so removeAuto acts on whichever platform was fetched last. Sign-in results arrive
 * later through the listener set before authorize(). Success goes to the caller's callback, while
 * errors, cancels and already-authorized platforms only show a toast.
 */
package com.dc.study.utils;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.welrovio.utilslib.T;
import com.mob.MobSDK;

import java.util.HashMap;

/**
 * 第三方授权相关工具：微信，QQ等
 */

public class ShareSdkUtils {

    /**
     * Shared by shareAuto and removeAuto. It is null until shareAuto first runs, so removeAuto
     * does nothing before then.
     */
    public static Platform platform;// 授权方式

    public OnShareSDKAutoCallback onShareSDKAutoCallback;

    public interface OnShareSDKAutoCallback {
        /**
         *  授权成功
         */
        void onShareSDKAutoSuccess(String name, String openId, String avatar, String nickname);

    }
    /**
     * 第三方认证
     * @param name                  微信：Wechat   qq：QQ    新浪微博：SinaWeibo
     * @param activity
     * @param onShareSDKAutoCallback
     */
    public static void shareAuto(final String name, final Activity activity,
                                 final OnShareSDKAutoCallback onShareSDKAutoCallback){
        platform = ShareSDK.getPlatform(name);
        // A platform that already holds a valid authorization is signed out instead of authorized
        // again, and the callback is not called.
        if (platform.isAuthValid()) {
            removeAuto();
            T.show("取消授权");
        } else {
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    throwable.printStackTrace();
                    T.show("取消授权");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // On success the user name, icon and user id are read from the platform's
                    // stored account data, not from the result map.
                    String nickname = platform.getDb().getUserName();
                    String icon = platform.getDb().getUserIcon();
                    String openId = platform.getDb().getUserId();
                    if (onShareSDKAutoCallback != null) {
                        onShareSDKAutoCallback.onShareSDKAutoSuccess(name, openId, icon, nickname);
                    }

                }

                @Override
                public void onCancel(Platform platform, int i) {
                    T.show("取消授权");
                }
            });
            // The listener must be set before this call, because the outcome is delivered only
            // through it.
            platform.authorize();
        }
    }

    /***
     * 退出认证
     */
    public static void removeAuto() {
        if (platform != null) {
            platform.removeAccount(true);
        }
    }

    /**
     * 分享

     */
    public static void showShare(String goodsId) {
        // The goods id is appended as-is to the query string, so it ends up in both the title link
        // and the share link.
        String share_url = "https://test.shop.example/app/#/shareGoods?goodsId=" + goodsId;
        OnekeyShare oks = new OnekeyShare();

        oks.setTitle("新沂生态猪");
        oks.setTitleUrl(share_url);
        oks.setText("分享有惊喜");
        oks.setImageUrl("http://dev.shop.example/images/ic_logo.png");
        oks.setUrl(share_url);

        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }
}
