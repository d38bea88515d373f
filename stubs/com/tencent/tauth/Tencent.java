// Stand-in for the QQ connect SDK: the entry point for login and share; no QQ client can be reached here, so
// each request reports an error to the listener the code passes.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.Global;

public class Tencent {
    /** Error code of this stand-in: QQ is not available. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        if (context != null) {
            Global.setContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return new Tencent(appId);
    }

    public QQToken getQQToken() {
        return token;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        notAvailable(listener);
        return ERROR_NOT_AVAILABLE;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notAvailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notAvailable(listener);
    }

    static void notAvailable(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ not available", "QQ not available"));
        }
    }
}
