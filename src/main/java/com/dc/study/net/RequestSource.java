/*
 * Base for data sources: holds the shared ApiService and routes each Call through doRequestData,
 * which records it so cancelCall can cancel every request made through this instance.
 */
package com.dc.study.net;

import com.dc.study.MyApp;
import com.dc.study.R;
import com.welrovio.utilslib.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 原料:数据资源提供者
 */

public class RequestSource {
    protected ApiService apiService;

    public RequestSource() {
        apiService = RetrofitHelper.getDefault();
    }

    private List<Call> calls = new ArrayList<>();

    protected void doRequestData(HttpCallBack callBack, Call call) {
        // Recorded even when offline, and the list is never pruned.
        calls.add(call);
        if (NetworkUtils.isConnected(MyApp.instance)) {
            callBack.onStart();
            call.enqueue(callBack);
        } else {
            callBack.onError(10000, R.string.net_network_unconnected, true);
        }
    }

    public void cancelCall() {
        for (Call call : calls) {
            call.cancel();
        }
    }
}
