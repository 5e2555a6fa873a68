/*
 * Declares listeners for home-page banner requests; the list listener also gets ServiceCallback
 * loading and completion hooks, and the detail listener does not.
 */
package com.dc.study.callback;

import com.dc.study.modle.BannerResult;

import java.util.List;

/**
 * 首页广告回调
 */
public interface BannerCallback {

    /**
     * 获取广告列表
     */
    interface OnBannerCallback extends ServiceCallback {
        void bannerSuccess(List<BannerResult> bannerResult);
    }

    /**
     * 获取广告详情
     */
    interface OnBannerDetailCallback {
        void bannerDetailSuccess(BannerResult bannerResult);
    }

}
