/*
 * Builds one shared ApiService on first use, with Retrofit over an OkHttp client that has
 * 10-second connect, read and write timeouts and a single interceptor. The interceptor logs POST
 * bodies, stamps each request with fixed headers, logs the request with the token masked, then
 * logs up to 1 MiB of the response and the elapsed time. Responses are parsed by Gson with a
 * "yyyy-MM-dd HH:mm:ss" date pattern, and an RxJava 2 call adapter is registered alongside plain
 * Calls.
 */
package com.dc.study.net;

import com.dc.study.BuildConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.SP;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    public static String channel = "pagManage";
    public static String deviceId = "";
    public static String appVersionCode;

    static {
        // Runs once when the class loads, so the deviceId header carries the channel value unless
        // some code later assigns deviceId.
        deviceId = channel;
    }

    /**
     * In seconds, and used for the connect, read and write timeouts alike.
     */
    public static final int DEFAULT_TIMEOUT = 10;
    /**
     * Cached service; null until the first getDefault call builds it.
     */
    public static ApiService SERVICE;

    /**
     * Timeouts and the base URL are fixed when the service is first built. The interceptor reads
     * channel, deviceId and the SP token on every request, so later changes to them still reach
     * the headers.
     */
    public static ApiService getDefault() {
        if (SERVICE == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
                        builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {


                    // One reading serves both as the timestamp header and as the start of the
                    // elapsed-time log.
                    long startTime = System.currentTimeMillis();
                    String timestamp=String.valueOf(startTime);

                    Request request = chain.request();

                    String method = request.method();
                    // Only POST bodies are written into a scratch buffer and logged; other methods
                    // skip straight to adding headers.
                    if ("POST".equals(method)) {
                        RequestBody requestBody = request.body();
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        Charset charset = Charset.forName("UTF-8");
                        MediaType contentType = requestBody.contentType();
                        if (contentType != null) {
                            // charset(default) yields the media type's own charset, or the
                            // platform default if it names none. So UTF-8 is used only when the
                            // body has no content type at all.
                            charset = contentType.charset(Charset.defaultCharset());
                        }
                        String paramsStr = buffer.readString(charset);
                        L.e("POST_PARAM:" + paramsStr);
                    }
                    // header() replaces any header of the same name, so these six values override
                    // whatever the endpoint declared. For example, Content-Type always ends up as
                    // application/json.
                    request = request.newBuilder()
                            .header("from", "Android")
                            .header("Content-Type", "application/json")
                            .header("X-Token", SP.getString("token"))
                            .header("timestamp", timestamp)
                            .header("channel", channel)
                            .header("deviceId", deviceId)
                            .build();

                    // the token is masked in the logged headers
                    L.e(String.format("请求方式：%s\t\n\n请求地址：%s\t\n\n请求头：\t\n%s\t\n请求体：%s"
                            , request.method(), request.url(), request.headers().newBuilder()
                                    .set("X-Token", "***").build(), request.body()));

                    Response proceed = chain.proceed(request);
                    //打印响应结果
                    long endTime = System.currentTimeMillis();
                    // peekBody copies at most 1024 * 1024 = 1,048,576 bytes, so the logging leaves
                    // the body intact for Retrofit to parse. Longer bodies are logged cut off at
                    // that size.
                    ResponseBody body = proceed.peekBody(1024 * 1024);
                    L.e("请求URL：" + request.url());
                    L.e("请求响应：" + body.string());
                    // startTime is taken before the POST logging and header building, so the
                    // figure includes that work as well as the network round trip.
                    L.e("耗时：" + (endTime - startTime) + "毫秒");

                    return proceed;
                }
            });


            // Date fields in the JSON must use this exact pattern, e.g. "2000-01-01 08:30:00", to
            // be parsed into Date.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

            // The system property "study.server", if set, replaces BuildConfig.API_HOST. The host
            // string must end with "/", so that host "h/" gives the base "h/estudy/api/".
            SERVICE = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(System.getProperty("study.server", BuildConfig.API_HOST) + "estudy/api/")
                    .build()
                    .create(ApiService.class);
        }
        return SERVICE;
    }
}
