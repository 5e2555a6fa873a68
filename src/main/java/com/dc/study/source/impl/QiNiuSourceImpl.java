/*
 * Implements QiNiuSource on top of RequestSource, with one token entry point that takes a callback
 * and builds no request.
 */
package com.dc.study.source.impl;

import com.dc.study.net.HttpCallBack;
import com.dc.study.net.RequestSource;
import com.dc.study.source.QiNiuSource;

public class QiNiuSourceImpl extends RequestSource implements QiNiuSource {
    @Override
    public void getQiNiuToken(HttpCallBack httpCallBack) {
    }
}
