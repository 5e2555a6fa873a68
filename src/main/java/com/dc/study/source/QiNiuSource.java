/*
 * Requests the upload token that uploads need before they start.
 */
package com.dc.study.source;

import com.dc.study.net.HttpCallBack;

public interface QiNiuSource {


    //上传文件获取七牛token
    void getQiNiuToken(HttpCallBack httpCallBack);

}
