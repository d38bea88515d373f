/*
 * Initializes the IM SDK at most once per loaded class. It turns off automatic and crash
 * reporting, initializes the SDK with default group settings, registers UserStatusListener and
 * sets up LoginManager's TLS helper.
 */
package com.dangdang.live.im;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.TIMGroupSettings;
import com.tencent.TIMManager;

public final class ImManager {
    public static ChangeQuickRedirect patchRedirect;
    private static boolean initialized;

    public static void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 30610, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // initialized is set only after every step finishes, so later calls, such as the one
            // in each guestLogin, return at once. A step that throws leaves the flag false, and
            // the next call runs all steps again.
            if (!initialized) {
                TIMManager.getInstance().disableAutoReport();
                TIMManager.getInstance().disableCrashReport();
                TIMManager.getInstance().init(context);
                TIMGroupSettings groupSetting = new TIMGroupSettings();
                TIMManager.getInstance().initGroupSettings(groupSetting);
                TIMManager.getInstance().setUserStatusListener(new UserStatusListener(context));
                LoginManager.getInstance().initLoginHelper(context);
                initialized = true;
            }

        }
    }
}
