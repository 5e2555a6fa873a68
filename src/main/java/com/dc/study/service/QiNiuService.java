/*
 * Uploads local files to Qiniu cloud storage and downloads remote files into device storage, each
 * as one RxJava chain that works on the io scheduler and delivers on the main thread. An upload
 * first asks apiService for a token and bucket domain, then blocks in a synchronous Qiniu put and
 * turns the returned key into a public URL for whichever of the two callback fields is set.
 * Downloads save the response body under a folder chosen by SDK level and pass a result message to
 * T.show. The progress download builds its own OkHttp client, whose interceptor wraps each body so
 * that every read reports a running byte count.
 */
package com.dc.study.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.dc.study.callback.ServiceCallback;
import com.dc.study.modle.QiNiuFileResult;
import com.dc.study.modle.QiNiuResult;
import com.dc.study.net.ApiService;
import com.dc.study.net.RequestSource;
import com.welrovio.utilslib.FileUtils;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.T;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * apiService is not declared in this class, so the calls below use the one inherited from
 * RequestSource.
 */
public class QiNiuService extends RequestSource {

    /**
     * Gets only the URL string of an uploaded file, plus the requestCode the caller passed to
     * postFile.
     */
    public interface OnQiNiuUpPicCallback extends ServiceCallback {
        void onQiNiuUpPicSuccess(String resourcePath, int requestCode);
    }

    /**
     * Private and set only through its setter, unlike the public picture callback below; both
     * fields may be set at once, and each set one is called.
     */
    private OnQiNiuUpFileCallback onQiNiuUpFileCallback;

    /**
     * Gets the whole QiNiuFileResult, which holds the URL and the uploaded size in bytes.
     */
    public interface OnQiNiuUpFileCallback extends ServiceCallback {
        void onQiNiuUpFileSuccess(QiNiuFileResult fileResult, int requestCode);
    }

    public OnQiNiuUpPicCallback onQiNiuUpPicCallback;

    /**
     * keepFileName true keeps the local file name as the storage key; false generates one. Each
     * callback that is set gets loading() first and complete() on both success and error. The
     * error path only shows a toast and calls no success method.
     */
    @SuppressLint("CheckResult")
    public void postFile(boolean keepFileName, String filePath, int requestCode) {
        // loading() runs at once on the calling thread, before the token request is sent.
        if (onQiNiuUpPicCallback != null)
            onQiNiuUpPicCallback.loading();
        if (onQiNiuUpFileCallback != null)
            onQiNiuUpFileCallback.loading();
        // The whole flatMap body runs on the io scheduler, because the upload inside it blocks
        // until the put finishes.
        apiService.qiniuToken().flatMap(qiNiuResultHttpResult -> {
            int code = qiNiuResultHttpResult.getCode();
            String msg = qiNiuResultHttpResult.getMessage();
            // Only code 10200 counts as success; any other code throws with the server message,
            // which sends control to the error consumer.
            if (10200 == code) {
                QiNiuResult qiNiuResult = qiNiuResultHttpResult.getData();
                // Blocks this io thread until Qiniu answers; the token is valid only for this one
                // put.
                ResponseInfo responseInfo = upPicToQiNiu(keepFileName, filePath, qiNiuResult.getToken());
                long totalSize = responseInfo.totalSize;
                if (responseInfo.isOK()) {
                    // Reads the stored key back from the Qiniu response JSON, so the URL uses the
                    // key the server actually saved.
                    String key = responseInfo.response.getString("key");
                    // For example, domain "d" and key "file_x.jpg" give the URL "d/file_x.jpg".
                    String url = qiNiuResult.getDomain() + "/" + key;
                    QiNiuFileResult qiNiuFileResult = new QiNiuFileResult(url, totalSize);
                    return Observable.just(qiNiuFileResult);
                } else {
                    throw new Exception(responseInfo.error);
                }
            } else {
                throw new Exception(msg);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qiNiuFileResult -> {
                    L.e("postFile:" + qiNiuFileResult);
                    // The callback fields are read again when the result arrives, so a callback
                    // set or cleared during the upload changes who gets complete().
                    if (onQiNiuUpPicCallback != null) {
                        onQiNiuUpPicCallback.complete();
                        onQiNiuUpPicCallback.onQiNiuUpPicSuccess(qiNiuFileResult.getUrl(), requestCode);
                    }
                    if (onQiNiuUpFileCallback != null) {
                        onQiNiuUpFileCallback.complete();
                        onQiNiuUpFileCallback.onQiNiuUpFileSuccess(qiNiuFileResult, requestCode);
                    }
                }, throwable -> {
                    // Any failure ends here: a token error, a failed put or a JSON read error.
                    T.show("上传失败");
                    if (onQiNiuUpPicCallback != null)
                        onQiNiuUpPicCallback.complete();
                    if (onQiNiuUpFileCallback != null)
                        onQiNiuUpFileCallback.complete();
                });
    }

    @SuppressLint("CheckResult")
    public void postFile(String filePath, int requestCode) {
        // Defaults to a generated key rather than the local file name.
        postFile(false, filePath, requestCode);
    }

    /**
     * The stored object key is fileNameKey.
     */
    private ResponseInfo upPicToQiNiu(boolean keepFileName, String picPath, String token) {
        // When the study.server property is set, uploads go to that URL's host and port as a fixed
        // zone over plain HTTP; when it is unset, the default zone setup is used.
        String server = System.getProperty("study.server");
        UploadManager uploadManager = server == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{Uri.parse(server).getAuthority()})).useHttps(false).build());
        L.e("picPath=" + picPath);
        //上传到七牛后保存的文件名
        Random r = new Random();
        // Gives 0 to 99 with no zero padding, so the suffix is one or two digits.
        final int i = r.nextInt(100);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        File file = new File(picPath);
        String name = file.getName();
        String fileNameKey;
        if (keepFileName) {
            fileNameKey = name;
        } else {
            String type = "";
            // Only the text after the last dot is kept: "a.tar.gz" gives "gz", and a name with no
            // dot leaves type empty, so the key ends in a bare ".".
            if (name.contains(".")) {
                String[] split = name.split("\\.");
                type = split[split.length - 1];
            }
            // The key has the form file_<yyyyMMddHHmmss><0-99>.<type>, using the current local
            // time.
            fileNameKey = "file_" + sdf.format(new Date()) + i + "." + type;
        }
        //上传文件
        //获取数据json包
        return uploadManager.syncPut(picPath, fileNameKey, token, null);
    }

    /**
     * Holds one listener only; each call replaces the previous one, and null turns file results
     * off.
     */
    public void setOnQiNiuUpFileCallback(OnQiNiuUpFileCallback onQiNiuUpFileCallback) {
        this.onQiNiuUpFileCallback = onQiNiuUpFileCallback;
    }

    /**
     * Same single-slot rule as the file callback; the field is also public, so it can be set
     * directly.
     */
    public void setOnQiNiuUpPicCallback(OnQiNiuUpPicCallback onQiNiuUpPicCallback) {
        this.onQiNiuUpPicCallback = onQiNiuUpPicCallback;
    }

    /**
     * Returns nothing, so the download cannot be cancelled; the result text always goes to T.show
     * rather than back to the caller.
     */
    @SuppressLint("CheckResult")
    public void downLoadFile(Activity activity, String fileName, String suffix, String filePath) {
        apiService.downloadFileWithDynamicUrlSync(filePath).flatMap(body -> {
            // API levels above 28 write to the app's own Documents folder; older levels write to
            // an eStudy folder at the root of external storage.
            if (Build.VERSION.SDK_INT > 28) {
                String rootPath = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                L.e(rootPath);
                File file = new File(rootPath, fileName + "." + suffix);
                InputStream is = body.byteStream();
                int available = is.available();

                // Returns false on a failed write instead of throwing, which gives the failure
                // message on the success path.
                boolean downloadFileWithDynamicUrlSync = FileUtils.writeResponseBodyToDisk(activity, body, file);
                L.e("downloadFileWithDynamicUrlSync===" + downloadFileWithDynamicUrlSync);
                String result;
                if (downloadFileWithDynamicUrlSync) {
                    // Swaps the primary storage prefix for a display label; paths on other volumes
                    // keep their full form.
                    result = "保存成功：" + file.getAbsolutePath().replace("/storage/emulated/0", "文件管理");
                } else {
                    result = "下载失败";
                }
                return Observable.just(result);
            } else {
                String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "eStudy";
                File rootFile = new File(rootPath);
                // mkdir creates one level only, so this relies on the external storage root
                // already existing.
                if (!rootFile.exists()) {
                    rootFile.mkdir();
                }
                File file = new File(rootFile, fileName + "." + suffix);
                boolean downloadFileWithDynamicUrlSync = FileUtils.writeResponseBodyToDisk(activity, body, file);
                L.e("downloadFileWithDynamicUrlSync===" + downloadFileWithDynamicUrlSync);
                String result;
                if (downloadFileWithDynamicUrlSync) {
                    result = "保存成功：" + file.getAbsolutePath().replace("/storage/emulated/0", "文件管理");
                } else {
                    result = "下载失败";
                }
                return Observable.just(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    T.show(s);
                }, throwable -> {
                    T.show("下载失败");
                });
    }


    //网络请求具体实现
    @SuppressLint("CheckResult")
    public Disposable downLoadFileProgress(Activity activity, String fileUrl, String fileName, String suffix,ProgressListener progressListener) {
        // Builds a new client on every call, so the interceptor is bound only to this download's
        // listener.
        OkHttpClient client = new OkHttpClient.Builder()
                //设置超时时间
                .connectTimeout(15, TimeUnit.SECONDS)
                //设置拦截器监控下载进度
                .addInterceptor(new ProgressInterceptor(progressListener))
                .build();
        //创建Retrofit对象
        ApiService apiService = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("study.server", "https://download.example/") + "estudy/api/")
                .build()
                .create(ApiService.class);

        // fileUrl is passed to download(); the Retrofit base URL above stays fixed.
        return apiService.download(fileUrl).flatMap(body -> {
                    // Same storage choice, result text and failure handling as downLoadFile.
                    if (Build.VERSION.SDK_INT > 28) {
                        String rootPath = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                        L.e(rootPath);
                        File file = new File(rootPath, fileName + "." + suffix);
                        boolean downloadFileWithDynamicUrlSync = FileUtils.writeResponseBodyToDisk(activity, body, file);
                        L.e("downloadFileWithDynamicUrlSync===" + downloadFileWithDynamicUrlSync);
                        String result;
                        if (downloadFileWithDynamicUrlSync) {
                            result = "保存成功：" + file.getAbsolutePath().replace("/storage/emulated/0", "文件管理");
                        } else {
                            result = "下载失败";
                        }
                        return Observable.just(result);
                    } else {
                        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "eStudy";
                        File rootFile = new File(rootPath);
                        if (!rootFile.exists()) {
                            rootFile.mkdir();
                        }
                        File file = new File(rootFile, fileName + "." + suffix);
                        boolean downloadFileWithDynamicUrlSync = FileUtils.writeResponseBodyToDisk(activity, body, file);
                        L.e("downloadFileWithDynamicUrlSync===" + downloadFileWithDynamicUrlSync);
                        String result;
                        if (downloadFileWithDynamicUrlSync) {
                            result = "保存成功：" + file.getAbsolutePath().replace("/storage/emulated/0", "文件管理");
                        } else {
                            result = "下载失败";
                        }
                        return Observable.just(result);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    T.show(s);
                    }, throwable -> {
                    T.show("下载失败");
                    });
    }




    /**
     * Called after every read with the running total; contentLength is -1 when the server gives no
     * length, and done becomes true on the read that hits the end.
     */
    public interface ProgressListener {
        void update(String url, long bytesRead, long contentLength, boolean done);
    }

    /**
     * Non-static inner class, so it can only be created through a QiNiuService instance.
     */
    public class ProgressInterceptor implements Interceptor {
        private ProgressListener progressListener;

        public ProgressInterceptor(ProgressListener progressListener) {
            this.progressListener = progressListener;
        }

        @Override
        @NotNull
        public Response intercept(@NotNull Chain chain) throws IOException {
            // The body is wrapped after the response returns, so progress counts body bytes only,
            // on the thread that reads them, not through observeOn.
            Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder()
                    .body(new ProgressResponseBody(chain.request().url().url().toString(), originalResponse.body(), progressListener))
                    .build();
        }
    }

    /**
     * Passes type and length through to the wrapped body and only adds counting to reads.
     */
    public class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private final ProgressListener progressListener;
        private final String url;
        private BufferedSource bufferedSource;

        ProgressResponseBody(String url, ResponseBody responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
            this.url = url;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Cached so that repeated calls share one stream and one running total; wrapping again
            // would restart counting at zero.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                // Lives in the forwarding source, so each body counts from zero.
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // -1 marks the end of the stream and adds nothing, so the final total equals
                    // the bytes actually read.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // The listener must not be null; it is called on every read, including the
                    // final one at end of stream.
                    progressListener.update(url, totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }
}
