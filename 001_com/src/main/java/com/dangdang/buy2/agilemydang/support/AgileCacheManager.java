/*
 * Holds one app-wide UserInfoNotifier<Boolean> in static fields so callers can register listeners
 * for checkout changes and broadcast them. init must run first, because notifyCheckout and
 * dispatchCheckout return silently while appContext is null. The notifier is created lazily from
 * the application context and lives until release, which clears its listeners and resets both
 * fields; after that, init is needed again.
 */
package com.dangdang.buy2.agilemydang.support;

import android.content.Context;

import com.dangdang.buy2.checkout.input.listener.UserInfoListener;
import com.dangdang.buy2.checkout.input.listener.UserInfoNotifier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AgileCacheManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static Context appContext;

    private static UserInfoNotifier<Boolean> checkoutCache;

    public static void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 6555, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // The application context is stored rather than the given one, so the static field does
        // not hold an Activity.
        appContext = context.getApplicationContext();
    }

    private static UserInfoNotifier<Boolean> getCheckoutCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6556, new Class[0],
                UserInfoNotifier.class);
        if (result.isSupported) {
            return (UserInfoNotifier<Boolean>) result.result;
        }
        // Created on first use. It depends on appContext having been set by init, which both
        // public callers check first.
        if (checkoutCache == null) {
            checkoutCache = new UserInfoNotifier<>(appContext);
        }

        return checkoutCache;
    }

    public static void notifyCheckout() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, null, changeQuickRedirect, true, 6557, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (appContext == null) {
            return;
        }

        // Every listener registered with the notifier is told the value true.
        getCheckoutCache().notifyUserInfoChanged(true);
    }

    public static void dispatchCheckout(UserInfoListener<Boolean> listener, boolean add) {
        if (PatchProxy.proxy(new Object[]{listener, add ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 6558,
                new Class[]{UserInfoListener.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (appContext == null) {
            return;
        }

        // The add flag is forwarded to registerListener unchanged.
        getCheckoutCache().registerListener(listener, add);
    }

    public static void release() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6559, new Class[0], void.class).isSupported) {
            return;
        }
        if (checkoutCache != null) {
            // The old notifier's listeners are cleared. The next use after init builds a new
            // notifier with none registered.
            checkoutCache.clearListeners();
        }

        appContext = null;
        checkoutCache = null;
    }

}
