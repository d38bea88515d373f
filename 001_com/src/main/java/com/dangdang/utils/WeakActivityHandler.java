/*
 * Handler that refers to its activity only through a WeakReference, so the handler does not keep
 * the activity from being garbage-collected; handleMessage returns early once the activity is
 * gone.
 */
package com.dangdang.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class WeakActivityHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by the garbage collector once nothing else holds the activity, after which get
     * returns null.
     */
    private final WeakReference<Activity> activityRef;

    public WeakActivityHandler(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33393, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.activityRef.get() == null) {
            return;
        }
    }
}
