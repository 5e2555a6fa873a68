/*
 * Retrofit callback that turns an HttpResult envelope into one of two outcomes: onSuccess for
 * business code 10200, or an onError overload for every other code, HTTP error status or transport
 * failure. oncomplete runs first on both the response and failure paths, so a subclass can end its
 * loading state before handling the result. The default string onError toasts only when showHint
 * is set and the text is non-empty. Code 102 also clears the stored login and posts
 * PleaseLoginEvent on the default EventBus.
 */
package com.dc.study.net;

import android.text.TextUtils;

import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.event.PleaseLoginEvent;
import com.dc.study.net.gson.HttpErrorException;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.T;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调
 */

public abstract class HttpCallBack<E> implements Callback<HttpResult<E>> {

    /**
     * Receives the envelope's message, its data field and its total as returned by getTotal, which
     * paged endpoints such as notices fill.
     */
    protected abstract void onSuccess(String msg, E result, int total);

    /**
     * Called by RequestSource.doRequestData just before enqueueing, and only when online; the
     * offline branch calls onError directly, so neither onStart nor oncomplete runs then.
     */
    public void onStart() {
    }

    //有开就有关
    protected abstract void oncomplete();

    @Override
    public void onResponse(Call<HttpResult<E>> call, Response<HttpResult<E>> response) {
        oncomplete();
        if (response.isSuccessful()) {
            String isLogin = response.headers().get("isLogin");
            L.e("isLogin:" + isLogin);
            HttpResult<E> httpResult = response.body();
            int code = httpResult.getCode();
            int total = httpResult.getTotal();
            L.e("code:" + code);
            String msg = httpResult.getMessage();
            switch (code) {
                case 10200://请求成功
                    E result = httpResult.getData();
                    onSuccess(msg, result, total);
                    break;
                case 5003://未登录
                    onError(code, "未登录或登录过期，请重新登录", true);
                    break;
                // 5004 and 5080 pass showHint false, so the default onError shows nothing; a
                // subclass must override it to react.
                case 5004:
                    onError(code, msg, false);
                    break;
                case 5080:
                    onError(code, msg, false);
                    break;
                // 5010 and 5018 hand the data field to the three-argument onError, whose default
                // body is empty, so nothing is shown unless a subclass overrides it.
                case 5010:
                    E result5010 = httpResult.getData();
                    onError(code, msg, result5010);
                    break;
                case 5018:
                    E result5018 = httpResult.getData();
                    onError(code, msg, result5018);
                    break;
                case 5032:
                    onError(code, "用户尚未绑定手机号码,请绑定手机号", true);
                    break;
                case 5009:
                    onError(code, msg, true);
                    break;
                // The login (stored and in memory) is cleared before PleaseLoginEvent is posted, so
                // handlers of that event already see a logged-out app.
                case 102:
                    MyApp.instance.clearUserInfo();
                    onError(code, "未登录或登录过期，请重新登录", true);
                    EventBus.getDefault().post(new PleaseLoginEvent());
                    break;
                case 5007:
                    onError(code, msg, true);
                    break;
                case 10400:
                default:
                    onError(code, msg, true);
                    break;
            }

        } else {
            //后台问题，返回结果失败
            int errorCode = response.code();
            L.e("responseCode:" + errorCode);
            switch (errorCode) {//ResponseCode
                // A 404 only toasts a maintenance string and never reaches onError, so subclasses
                // get no error callback for it.
                case 404:
                    L.e("404错误，请求的地址不正确");
                    T.show(R.string.service_wei_hu);
                    break;
                case 400:
                    onError(400, R.string.net_unknown, true);
                    break;
                case 401:
                    onError(401, "未登录或登录过期，请重新登录", true);
                    break;
                // HTTP 500 is reported to onError as 502, and any unlisted status as 1000, all
                // with the same maintenance text.
                case 500:
                    L.e("服务器内部错误");
                    onError(502, "服务器维护中...", true);
                    break;
                case 502:
                    onError(502, "服务器维护中...", true);
                    break;
                default:
                    onError(1000, "服务器维护中...", true);
                    break;
            }

        }
    }

    public void onError(int code, String msg, boolean showHint) {
        if (showHint && !TextUtils.isEmpty(msg)) {
            T.show(msg);
        }
    }

    /**
     * Ignores showHint: the resource string is toasted even when it is false.
     */
    public void onError(int code, int stringId, boolean showHint) {
        T.show(stringId);
    }

    public void onError(int code, String msg, E result) {

    }

    @Override
    public void onFailure(Call<HttpResult<E>> call, Throwable t) {
        oncomplete();
        // Timeouts and refused connections share code 10000 with the offline case in
        // RequestSource, differing only in the string resource.
        if (t instanceof SocketTimeoutException) {
            onError(10000, R.string.net_timeout, true);
        } else if (t instanceof ConnectException) {
            onError(10000, R.string.net_connect_fail, true);
        } else if (t instanceof HttpErrorException) {
            // HttpErrorException carries its own code and message, so the default handler toasts
            // that message when it is non-empty.
            HttpErrorException exception = (HttpErrorException) t;
            onError(exception.getErrCode(), exception.getErrMsg(), true);
        } else {
            L.e(t.getClass().getSimpleName());
            L.e(t.getMessage());
            String cancel = "Canceled";
            String socketClose = "Socket closed";
            // Cancelled calls, such as those from RequestSource.cancelCall, end here with these
            // messages and are dropped without feedback.
            if (cancel.equals(t.getMessage()) || socketClose.equals(t.getMessage())) {
                //手动取消的不进行反馈错误信息
            } else {
                onError(10000, R.string.net_unknown, true);
            }

        }
    }

}
