// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served on Maven Central): checks the
// permissions with ContextCompat and asks for the missing ones through a headless support Fragment.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission for the whole group on subscribe: granted only when every permission is
     * granted; shouldShowRequestPermissionRationale when any refused one would show a rationale.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emit(emitter, permissions, true, false);
            } else {
                requestFragment().request(missing.toArray(new String[0]), emitter, permissions);
            }
        });
    }

    private static void emit(ObservableEmitter<Permission> emitter, String[] permissions, boolean granted,
                             boolean rationale) {
        emitter.onNext(new Permission(TextUtils.join(", ", permissions), granted, rationale));
        emitter.onComplete();
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Headless fragment that asks the system and hands the answer back to the waiting emitter.
     */
    public static class RequestFragment extends Fragment {
        private final SparseArray<Object[]> pending = new SparseArray<>();
        private int nextCode;

        void request(String[] missing, ObservableEmitter<Permission> emitter, String[] all) {
            int code = (++nextCode) & 0xff;
            pending.put(code, new Object[]{emitter, all});
            requestPermissions(missing, code);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            Object[] request = pending.get(requestCode);
            if (request == null) {
                return;
            }
            pending.remove(requestCode);
            // An empty answer means the request was interrupted: nothing was granted.
            boolean granted = names.length > 0;
            boolean rationale = false;
            for (int i = 0; i < names.length; i++) {
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(names[i]);
                }
            }
            emit((ObservableEmitter<Permission>) request[0], (String[]) request[1], granted, rationale);
        }
    }
}
