/* Stand-in for Baidu's app-search library (com.baidu.appsearchlib), which no registry serves: the app calls it under its shortened names a() and a(Context). It reports nothing anywhere. */
package com.baidu.appsearchlib;

import android.content.Context;

public final class NASLib {
    private static Context appContext;

    private NASLib() {
    }

    public static void a() {
    }

    public static void a(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
