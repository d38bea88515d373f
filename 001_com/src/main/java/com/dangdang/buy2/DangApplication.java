/*
 * Concrete application class that adds React Native support on top of DDClientApplication for the
 * process named com.dangdang.buy2:ddrn. attachBaseContext and onCreate are wrapped in the NBS
 * begin and end calls. The early-return path also makes the end call, so each begin has a matching
 * end. In that process onCreate loads the native ddsecurity library and initialises SoLoader.
 * getReactNativeHost hands out the DangReactNativeHost only there; any other process gets null.
 */
package com.dangdang.buy2;

import android.content.Context;
import android.os.Build;

import com.dangdang.buy2.push.PushManager;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class DangApplication extends DDClientApplication implements ReactApplication {
    public static ChangeQuickRedirect changeRedirect8;
    /**
     * Built during construction in every process, but only returned by getReactNativeHost in the
     * ddrn process.
     */
    private final ReactNativeHost reactNativeHost = new DangReactNativeHost(this, this);

    @Override
    protected void attachBaseContext(Context base) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect8, false, 1666, new Class[0], ReactNativeHost.class);
        if (proxy.isSupported) {
            return (ReactNativeHost) proxy.result;
        }
        // The API level check matches the one guarding SoLoader.init in onCreate, so the host is
        // offered only where SoLoader was set up.
        if ("com.dangdang.buy2:ddrn".equals(processName) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return this.reactNativeHost;
        }
        return null;
    }

    @Override
    public void onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns();
        if (PatchProxy.proxy(new Object[0], this, changeRedirect8, false, 1667, new Class[0], Void.TYPE).isSupported) {
            // Without this end call the begin call above would be left unmatched whenever a patch
            // handles onCreate.
            NBSAppInstrumentation.applicationCreateEndIns();
            return;
        }
        super.onCreate();
        if ("com.dangdang.buy2:ddrn".equals(processName)) {
            try {
                // On the first try the library is loaded before SoLoader is initialised.
                System.loadLibrary("ddsecurity");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    SoLoader.init(this, false);
                }
            } catch (Throwable unused) {
                // If either step failed, both are retried in the opposite order, SoLoader first; a
                // second failure is only printed, so startup continues without them.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        SoLoader.init(this, false);
                    }
                    System.loadLibrary("ddsecurity");
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
        NBSAppInstrumentation.applicationCreateEndIns();
    }

    @Override
    public void onTerminate() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect8, false, 1668, new Class[0], Void.TYPE).isSupported) {
            super.onTerminate();
            // Resumes the push manager when the application terminates.
            PushManager.getInstance(this).resume();
        }
    }
}
