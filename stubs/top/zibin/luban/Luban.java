// Stand-in for Luban 1.1.x (top.zibin.luban, not served on Maven Central): compresses images with
// Bitmap (inSampleSize + JPEG) on a background thread, callbacks on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    /** Longest side a compressed image is sampled down towards. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /** Files of at most this many KB are passed on unchanged. */
        public Builder ignoreBy(int kb) {
            ignoreBy = kb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** onStart, then per file onSuccess (compressed or unchanged) or onError. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> {
                if (listener != null) {
                    listener.onStart();
                }
            });
            new Thread(() -> {
                for (File file : files) {
                    try {
                        File result = compress(file);
                        main.post(() -> {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (Exception e) {
                        main.post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }, "Luban").start();
        }

        private File compress(File file) throws IOException {
            if (!file.isFile()) {
                throw new IOException("file not found: " + file);
            }
            if ((predicate != null && !predicate.apply(file.getPath())) || file.length() <= ignoreBy * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int side = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            // Doubles inSampleSize while the halved side still reaches 1280. For example, a 4000
            // px side gives 2, since 4000/2 = 2000 ≥ 1280 but 4000/4 = 1000 < 1280. Luban 1.1.x
            // instead computes its sample size from the image's aspect ratio, so output sizes
            // differ in this stub.
            while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                throw new IOException("not an image: " + file);
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                // This stub always writes JPEG and never rotates the image. Luban 1.1.x also turns
                // JPEGs by their EXIF orientation and writes PNG when alpha is kept.
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            }
            bitmap.recycle();
            return out;
        }
    }
}
