/*
 * Service that keeps itself in the foreground with an empty Notification under id 411521 and asks
 * to be restarted after being killed. On API 18 and later it also starts InnerService.
 * InnerService enters the foreground with the same id and stops itself at once, while
 * KeepAliveService remains in the foreground. Because startService is asynchronous, InnerService
 * runs after KeepAliveService has called startForeground.
 */
package com.dangdang.buy2.keepalive.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class KeepAliveService extends Service {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13649, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        // Below API 18 only the plain startForeground call runs, and InnerService is never
        // started.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(411521, new Notification());
            return;
        }
        //api level >= 18 启动内部Service，然后立马取消前台Service
        Intent innerIntent = new Intent(this, InnerService.class);
        // A failure to start either is only logged, so the service may then keep running without
        // being in the foreground.
        try {
            startService(innerIntent);
            startForeground(411521, new Notification());
        } catch (Throwable e) {
            DebugLog.error("KeepAliveService", e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after it is killed, possibly with a
        // null intent, which this method ignores.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static class InnerService extends Service {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, flags, startId}, this, patchRedirect, false, 13650, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The id must match KeepAliveService's 411521, because both services share that single
            // notification.
            startForeground(411521, new Notification());
            stopSelf();//结束掉InnerService，并且隐藏通知栏
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
