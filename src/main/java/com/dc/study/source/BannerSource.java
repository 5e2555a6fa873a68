/*
 * Banner requests, each answered through the given HttpCallBack.
 */
package com.dc.study.source;

import com.dc.study.net.HttpCallBack;

public interface BannerSource {

    void getHomeBanner(HttpCallBack httpCallBack);

    void getBannerDetail(HttpCallBack httpCallBack,String bannerId);
}
