/*
 * Passes banner requests to BannerSourceImpl and forwards the results to listeners that the caller
 * registers, one for the home banner list and one for a single banner's details. Each listener
 * must be set before its request, because the HttpCallBack reads the field when the result arrives
 * and calls it without a null check.
 */
package com.dc.study.service;

import com.dc.study.callback.BannerCallback;
import com.dc.study.modle.BannerResult;
import com.dc.study.net.HttpCallBack;
import com.dc.study.source.impl.BannerSourceImpl;

import java.util.List;

public class BannerService {
    private BannerSourceImpl bannerSourceImpl = new BannerSourceImpl();
    private BannerCallback.OnBannerCallback onBannerCallback;

    public void setOnBannerCallback(BannerCallback.OnBannerCallback onBannerCallback) {
        this.onBannerCallback = onBannerCallback;
    }

    private BannerCallback.OnBannerDetailCallback onBannerDetailCallback;

    public void setOnBannerDetailCallback(BannerCallback.OnBannerDetailCallback onBannerDetailCallback) {
        this.onBannerDetailCallback = onBannerDetailCallback;
    }

    public void getHomeBanner(){
        HttpCallBack<List<BannerResult>> bannerResultCallBack = new HttpCallBack<List<BannerResult>>() {

            @Override
            protected void onSuccess(String msg, List<BannerResult> data, int total) {
                // The list goes straight to the listener; the total argument is dropped.
                onBannerCallback.bannerSuccess(data);
            }

            @Override
            protected void oncomplete() {
                onBannerCallback.complete();
            }
        };
        // There is no onStart override, so the home banner listener gets no loading signal, only a
        // result and then complete().
        bannerSourceImpl.getHomeBanner(bannerResultCallBack);
    }

    public void getBannerDetail(String bannerId){

        HttpCallBack<BannerResult> bannerResultCallBack = new HttpCallBack<BannerResult>() {

            @Override
            protected void onSuccess(String msg, BannerResult data, int total) {
                onBannerDetailCallback.bannerDetailSuccess(data);
            }

            @Override
            protected void oncomplete() {}
        };

        bannerSourceImpl.getBannerDetail(bannerResultCallBack,bannerId);

    }
}
