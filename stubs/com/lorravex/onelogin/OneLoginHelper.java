// Stand-in for the one-tap login SDK (carrier number sign-in). No carrier gateway can be reached
// here: the SDK never initializes, no token is pre-fetched, and a token request answers failure.
package com.lorravex.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorravex.onelogin.config.OneLoginThemeConfig;
import com.lorravex.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public void register(String appId) {
    }

    public void init(Context context) {
    }

    public boolean isInitSuccess() {
        return false;
    }

    public boolean isPreGetTokenResultValidate() {
        return false;
    }

    public void requestToken(OneLoginThemeConfig config, final AbstractOneLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                try {
                    result.put("status", 500);
                    result.put("errorCode", "-20200");
                    result.put("msg", "one-tap login is not available");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onResult(result);
            }
        });
    }

    public void dismissAuthActivity() {
    }
}
