// Stand-in for Alibaba real-person verification's RPVerify (com.alibaba.security.realidentity, vendor AAR only):
// the identity check is a service; it passes only for a token the app's server issued, asked on a background
// thread with POST <study.server>rpverify/check?token=..., answer {"pass":true|false}; onFinish on the main thread.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class RPVerify {

    /** AUDIT_PASS ("0", 认证通过), AUDIT_FAIL ("1", 认证不通过) or, when the server can't be asked, AUDIT_NOT ("-1"). */
    public static void start(Context context, String token, RPEventListener listener) {
        // This stub never uses context and opens no screen of its own. The real SDK uses the
        // context to start its face-verification screens.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            RPResult result;
            String code;
            String msg;
            try {
                if (check(token)) {
                    result = RPResult.AUDIT_PASS;
                    code = "0";
                    msg = "认证通过";
                } else {
                    result = RPResult.AUDIT_FAIL;
                    code = "1";
                    msg = "认证不通过";
                }
            } catch (Exception e) {
                result = RPResult.AUDIT_NOT;
                code = "-1";
                msg = String.valueOf(e);
            }
            RPResult finalResult = result;
            String finalCode = code;
            String finalMsg = msg;
            main.post(() -> listener.onFinish(finalResult, finalCode, finalMsg));
        }, "RPVerify").start();
    }

    private static boolean check(String token) throws Exception {
        String server = System.getProperty("study.server", "https://study-api.example/");
        URL url = new URL(server + "rpverify/check?token=" + URLEncoder.encode(token == null ? "" : token, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new JSONObject(body.toString("UTF-8")).getBoolean("pass");
        } finally {
            connection.disconnect();
        }
    }
}
