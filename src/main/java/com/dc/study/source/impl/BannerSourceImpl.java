/*
 * Fetches banner data by building a Retrofit call on the inherited apiService and handing it, with
 * the caller's HttpCallBack, to the inherited doRequestData, so results come back only through
 * that callback. The home list and the single-banner detail differ only in endpoint and payload
 * type.
 */
package com.dc.study.source.impl;

import com.dc.study.modle.BannerResult;
import com.dc.study.net.HttpCallBack;
import com.dc.study.net.HttpResult;
import com.dc.study.net.RequestSource;
import com.dc.study.source.BannerSource;

import java.util.List;

import retrofit2.Call;

public class BannerSourceImpl extends RequestSource implements BannerSource {
    @Override
    public void getHomeBanner(HttpCallBack httpCallBack) {
        Call<HttpResult<List<BannerResult>>> items = apiService.getBanner();
        doRequestData(httpCallBack, items);
    }

    @Override
    public void getBannerDetail(HttpCallBack httpCallBack, String bannerId) {
        Call<HttpResult<BannerResult>> httpResultCall = apiService.bannerDetail(bannerId);
        doRequestData(httpCallBack, httpResultCall);
    }
}
