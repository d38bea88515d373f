/*
 * Process-wide singleton that holds one ResultListener and posts result deliveries to the main
 * looper. Success goes through g and failure through h, and both read and then clear this
 * listener.
 */
package com.unicom.xiaowo.login.b;

import android.os.Handler;
import android.os.Looper;

import com.unicom.xiaowo.login.ResultListener;

public class f {

    /**
     * It is volatile so the double-checked creation in a() publishes a fully built instance to
     * other threads.
     */
    private volatile static f c;
    private Handler a = new Handler(Looper.getMainLooper());
    ResultListener b = null;

    private f() {

    }

    public static f a() {
        if (c == null) {
            synchronized (f.class) {
                if (c == null) {
                    c = new f();
                }
            }
        }
        return c;
    }

    public final void a(ResultListener listener) {
        b = listener;
    }

    /**
     * The one-argument form reports a failure with an empty trace id, not a success.
     */
    public final void a(String message) {
        b(message, "");
    }

    public final void a(String message, String data) {
        a.post(new g(this, message, data));
    }

    public final ResultListener b() {
        return b;
    }

    public final void b(String message, String traceId) {
        a.post(new h(this, message, traceId));
    }
}
