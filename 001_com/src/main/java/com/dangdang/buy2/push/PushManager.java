/*
 * Process-wide holder of one chained push-engine handler. The first getInstance call creates the
 * single instance, stores the application context and builds an Oppo, Vivo, Huawei, Xiaomi engine
 * chain, whose selectEngine result becomes handler; later calls ignore their context. pause,
 * resume and setEnabled then forward to that handler and do nothing while it is null.
 * isPushEnabled reads the login state instead of the handler.
 */
package com.dangdang.buy2.push;

import android.content.Context;

import com.dangdang.buy2.push.base.PushController;
import com.dangdang.core.util.DataHelper;
import com.dangdang.buy2.push.base.PushListener;
import com.dangdang.buy2.push.common.PushChannel;
import com.dangdang.buy2.push.huawei.HuaweiPushEngine;
import com.dangdang.buy2.push.oppo.OppoPushEngine;
import com.dangdang.buy2.push.vivo.VivoPushEngine;
import com.dangdang.buy2.push.xiaomi.XiaomiPushEngine;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PushManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile, as the double-checked locking in getInstance needs, so threads reading it outside
     * the lock see the written reference.
     */
    private static volatile PushManager instance;

    /**
     * Whatever selectEngine returned during setup. It stays null if a patch replaced setupPushSDK,
     * which turns every forwarding method into a no-op.
     */
    private PushController handler;
    /**
     * Application context, so this singleton does not keep an Activity alive.
     */
    private Context context;

    private PushManager() {}

    public static PushManager getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18364, new Class[]{Context.class}, PushManager.class);
        if (result.isSupported) {
            return (PushManager) result.result;
        }
        // The first check, without the lock, keeps later calls cheap. The second, inside the lock,
        // stops two racing threads from both creating an instance.
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                    // Only the first caller's context is used, and init is never repeated for
                    // later callers.
                    instance.init(context);
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18365, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // getApplicationContext on a null context throws, so the first getInstance call needs a
        // non-null context.
        this.context = context.getApplicationContext();
        setupPushSDK();
    }

    /**
     * The nesting sets the order. Each engine's setFallbackEngine receives the chain built from the
     * engines inside it, and the outermost result, after selectEngine(PushChannel.NONE), becomes
     * handler.
     */
    private void setupPushSDK() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18366, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 依次串联各推送引擎
        handler = new OppoPushEngine(context)
                .setFallbackEngine(new VivoPushEngine(context)
                        .setFallbackEngine(new HuaweiPushEngine(context).setFallbackEngine(new XiaomiPushEngine(context))))
                .selectEngine(PushChannel.NONE);
    }

    /**
     * Calls register on the handler, and does nothing while handler is null.
     */
    public final synchronized void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (handler != null) {
            handler.register();
        }
    }

    /**
     * Calls unregister on the handler, and does nothing while handler is null.
     */
    public final synchronized void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (handler != null) {
            handler.unregister();
        }
    }

    /**
     * Has no patch check. It returns handler only when it also implements PushListener, and null
     * otherwise.
     */
    public final synchronized PushListener getSubHandler() {
        if (handler != null && handler instanceof PushListener) {
            return (PushListener) handler;
        }
        return null;
    }

    public final synchronized void setEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{enable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 18369, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is only forwarded and never stored here, so a call made while handler is null
        // has no later effect.
        if (handler != null) {
            handler.setPushEnabled(enable);
        }
    }

    /** Push follows the login: turned on after a login, off at logout. */
    public final void setPushEnabled(boolean enable) {
        setEnabled(enable);
    }

    /**
     * Reflects login state from DataHelper, not the last value passed to setEnabled. It is also
     * not synchronized.
     */
    public final boolean isPushEnabled() {
        return DataHelper.isUserLoggedIn(context);
    }

    public final synchronized boolean isDefaultHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18370, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True only when the engine selectEngine returned is a XiaomiPushEngine or a subclass of
        // it. False while handler is null.
        return handler != null && XiaomiPushEngine.class.isAssignableFrom(handler.getClass());
    }

}
