// Stand-in for the China Unicom one-tap login SDK: no carrier gateway can be reached here, so every request answers with a
// failure result (resultCode 1, no resultData) on the main thread.
package com.unicom.xiaowo.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONException;
import org.json.JSONObject;

public class UniAuthHelper {
    private static UniAuthHelper instance;
    private static TraceLogger logger;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UniAuthHelper() {
    }

    public static synchronized UniAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UniAuthHelper();
        }
        return instance;
    }

    /**
     * The three timeouts are ignored here, as no network request is made; only the logger is kept.
     */
    public void init(int connectTimeout, int readTimeout, int totalTimeout, TraceLogger traceLogger) {
        logger = traceLogger;
    }

    public static void error(String msg, Throwable throwable) {
        if (logger != null) {
            logger.error("UniAuthHelper", msg, throwable);
        }
    }

    private void fail(final ResultListener listener) {
        if (listener == null) {
            return;
        }
        final JSONObject result = new JSONObject();
        try {
            result.put("resultCode", 1);
            result.put("resultMsg", "Unicom one-tap login not available");
        } catch (JSONException e) {
            // cannot happen with these values
        }
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onResult(result.toString());
            }
        });
    }

    public void getLoginPhone(String appId, String appSecret, ResultListener listener) {
        fail(listener);
    }

    public void getAccessCode(String appId, String appSecret, ResultListener listener) {
        fail(listener);
    }

    public void getLoginToken(String appId, String appSecret, String accessCode, ResultListener listener) {
        fail(listener);
    }
}
