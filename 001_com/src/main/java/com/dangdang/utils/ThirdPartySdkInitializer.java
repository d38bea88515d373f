package com.dangdang.utils;

import android.content.Context;

import com.dangdang.buy2.push.PushManager;

import dranelio.analytics.DDTracker;
import dranelio.analytics.DraneLioConfigOptions;

/**
 * Starts the third-party SDKs. It runs only once the user has accepted the privacy policy: from
 * the application on later launches, and from the start screen right after the user accepts.
 */
public final class ThirdPartySdkInitializer {

    private ThirdPartySdkInitializer() {
    }

    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        // Registers the analytics tracker; the SDK itself starts when the server's init answer
        // turns it on (InitRequest).
        DDTracker.init(appContext, new DraneLioConfigOptions());
        // Sets up the push channels.
        PushManager.getInstance(appContext);
    }
}
