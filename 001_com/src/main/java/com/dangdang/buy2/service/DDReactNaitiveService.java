/*
 * Service that starts the application's React Native instance early and then submits BuglyInitTask
 * to the background executor. Each start command builds the React context at most once, guarded by
 * the instance manager's own started flag. Binding returns null, so the service can only be
 * started.
 */
package com.dangdang.buy2.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.dangdang.buy2.DangApplication;
import com.dangdang.core.event.BackgroundExecutor;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DDReactNaitiveService extends Service {

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, patchRedirect, false, 19094, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            // The warm-up runs only on API 16 and above. The inner PatchProxy check guards this
            // block like a separate method, so the React start can be replaced on its own while
            // BuglyInitTask is still submitted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19096, new Class[0], Void.TYPE).isSupported) {
                    ReactNativeHost reactNativeHost = getReactNativeHost();
                    ReactInstanceManager reactInstanceManager = reactNativeHost.getReactInstanceManager();
                    // Only the first start builds the context. Later commands find the flag
                    // already set and skip both the listener and the build, so the listener is
                    // registered once.
                    if (!reactInstanceManager.hasStartedCreatingInitialContext()) {
                        reactInstanceManager.addReactInstanceEventListener(new ReactContextListener(this));
                        reactInstanceManager.createReactContextInBackground();
                    }
                }
            }
            BackgroundExecutor.getInstance().submit(new BuglyInitTask(this));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Failures, including a ClassCastException if the application is not a DangApplication,
        // are only printed. START_REDELIVER_INTENT makes the system restart the service with its
        // last intent after killing it.
        return Service.START_REDELIVER_INTENT;
    }

    public final ReactNativeHost getReactNativeHost() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19095, new Class[0], ReactNativeHost.class);
        if (result.isSupported) {
            return (ReactNativeHost) result.result;
        }
        return ((DangApplication) getApplication()).getReactNativeHost();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
