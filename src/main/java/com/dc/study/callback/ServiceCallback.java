package com.dc.study.callback;

/**
 * 请求状态回调
 */
public interface ServiceCallback {

    //加载完成
    void complete();

    //加载开始
    void loading();
}
