package com.dangdang.live.animation;

import android.content.Context;

public final class AppContextHolder {
    public static Context appContext;
}
