package com.dangdang.live.animation;

import android.content.Context;

public final class AppContextHolder {
    public static Context appContext;

    /** Keeps the application context for the IM code to fall back on when there is no DDApplication. */
    public static void init(Context context) {
        appContext = context;
    }
}
