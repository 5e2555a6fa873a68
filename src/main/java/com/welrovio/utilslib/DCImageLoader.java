/*
 * Loads images into ImageViews. getBitmap serves a cache hit directly; otherwise it marks the view
 * as waiting for that URL and decodes on a worker pool. The result is posted back to the main
 * thread, cached, and handed to the callback only if the view is still waiting for the same URL.
 * load, loadRound and loadRadius differ only in how that callback puts the bitmap into the view.
 * CACHE and PENDING are shared static state, touched only on the main thread, so callers must use
 * this class from it.
 */
package com.welrovio.utilslib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Okio;

/**
 * 描述：图片加载。网络图片(http/https)、本地路径、file://、content://在子线程读取解码，主线程显示；
 * url为空时不改变ImageView。解码后按url做内存缓存。
 */
public class DCImageLoader {
    /**
     * Upper limit in pixels for the longest side of a decoded bitmap, enforced by the sampling
     * loop in decode.
     */
    private static final int MAX_SIZE = 2048;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * At most three fetches and decodes run at once, and further requests queue. Daemon threads do
     * not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "DCImageLoader");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Capacity is one eighth of the heap limit, and sizeOf counts bitmap bytes. A 256 MB limit
     * gives a 32 MB cache.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /**
     * 每个ImageView最后一次请求的url，列表复用时旧的结果不再显示（只在主线程访问）
     */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    public static void load(Context context, String url, ImageView imageView) {
        // setImageBitmap is the callback, so on a cache hit the image is set before load returns.
        getBitmap(context, url, imageView, imageView::setImageBitmap);
    }

    public static void load(Context context, int resId, ImageView imageView) {
        // Removing the entry makes any in-flight result for this view be discarded instead of
        // replacing the resource.
        PENDING.remove(imageView);
        imageView.setImageResource(resId);
    }

    /**
     * 圆形图片
     */
    public static void loadRound(Context context, String url, ImageView imageView) {
        getBitmap(context, url, imageView, bitmap -> {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
            drawable.setCircular(true);
            imageView.setImageDrawable(drawable);
        });
    }

    /**
     * 圆角图片，radius单位dp
     */
    public static void loadRadius(Context context, String url, ImageView imageView, int radius) {
        getBitmap(context, url, imageView, bitmap -> {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
            // radius is converted from dp to pixels before it is used as the corner radius.
            drawable.setCornerRadius(DensityUtils.dp2px(context, radius));
            imageView.setImageDrawable(drawable);
        });
    }

    /**
     * 在主线程调用；解码成功后在主线程回调（imageView期间又请求了别的图片时不回调）
     */
    public static void getBitmap(Context context, String url, ImageView imageView, BitmapCallback callback) {
        // Cleared first, so an older request cannot land on this view even when the new URL is
        // empty or cached.
        PENDING.remove(imageView);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            callback.onBitmap(cached);
            return;
        }
        PENDING.put(imageView, url);
        // Only the application context reaches the worker, so the queued task holds no Activity.
        Context appContext = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            Bitmap bitmap = decode(appContext, url);
            MAIN.post(() -> {
                // Failed decodes are not cached, so the next request for that URL tries again. The
                // view keeps its current image.
                if (bitmap == null) {
                    return;
                }
                CACHE.put(url, bitmap);
                // Suppose a view asks for A, then for B before A is done. PENDING then holds B, so
                // A is cached but not shown. If the same URL is asked for twice, the first result
                // shows and removes the entry, and the second result is only cached.
                if (url.equals(PENDING.get(imageView))) {
                    PENDING.remove(imageView);
                    callback.onBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap decode(Context context, String url) {
        byte[] data;
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // Blocking OkHttp call on the pool thread. try-with-resources closes the response
                // on every path.
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        L.e("DCImageLoader " + response.code() + " " + url);
                        return null;
                    }
                    data = response.body().bytes();
                }
            } else {
                // content: URIs go through the ContentResolver, and file: URIs are reduced to
                // their path. Anything else is treated as a plain file path.
                InputStream in = url.startsWith("content:")
                        ? context.getContentResolver().openInputStream(Uri.parse(url))
                        : new FileInputStream(new File(url.startsWith("file:") ? Uri.parse(url).getPath() : url));
                data = Okio.buffer(Okio.source(in)).readByteArray();
                in.close();
            }
        } catch (Exception e) {
            L.e("DCImageLoader " + url + " " + e);
            return null;
        }
        // 大图按2的幂缩小到最长边不超过MAX_SIZE
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side fits. For 5000x3000: 5000/1 and 5000/2
        // exceed 2048, while 5000/4 = 1250 does not, giving 4. When the bounds cannot be read, the
        // outputs are -1 and the loop never runs.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // Returns null for undecodable data, and the main-thread bitmap check then skips it.
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
