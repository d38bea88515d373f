// Stand-in for the APM agent: a log that writes to android.util.Log.
package com.networkbench.agent.impl.c;

import android.util.Log;

public class e implements c_2 {
    private static final String TAG = "NBSAgent";

    @Override
    public void a(String message) {
        Log.e(TAG, message);
    }

    @Override
    public void b(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void a(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
