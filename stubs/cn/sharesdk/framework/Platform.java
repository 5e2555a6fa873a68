// Stand-in for ShareSDK's Platform (cn.sharesdk, not served on Maven Central): third-party login is a service
// that can't be had here: never authorized, and authorize() reports onError to the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void authorize() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, ACTION_AUTHORIZING,
                        new UnsupportedOperationException("third-party login (" + name + ") is not available in this build"));
            }
        });
    }

    /** No account is ever stored, so there is nothing to remove. */
    public void removeAccount(boolean removeCookie) {
    }
}
