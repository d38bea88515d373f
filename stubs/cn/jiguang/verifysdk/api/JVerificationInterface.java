// Stand-in for Jiguang JVerification (one-tap login): the SDK entry point. No carrier gateway can be reached here, so the SDK never
// reports itself ready or usable, and a login request fails through the listener.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** Result code of this stand-in: one-tap login is not available. */
    public static final int CODE_NOT_AVAILABLE = -1;
    private static JVerifyUIConfig uiConfig;

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(CODE_NOT_AVAILABLE, "one-tap login not available", null);
        }
    }
}
