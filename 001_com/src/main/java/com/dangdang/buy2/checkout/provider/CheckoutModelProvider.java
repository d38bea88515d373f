/*
 * Keeps one application context in a static field and lazily builds a shared Boolean notifier from
 * it. setContext and getBooleanCache first offer the call to the Robust PatchProxy, and run their
 * own body only when no patch handled it.
 */
package com.dangdang.buy2.checkout.provider;

import android.content.Context;

import com.dangdang.buy2.checkout.input.listener.UserInfoNotifier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CheckoutModelProvider {

    private static Context appContext;

    private static UserInfoNotifier<Object> objectCache;
    private static UserInfoNotifier<Object> objectCacheAlt;
    private static UserInfoNotifier<Boolean> flagCache;
    private static UserInfoNotifier<Boolean> booleanCache;


    public static ChangeQuickRedirect quickRedirect;
    /**
     * Stores the application context rather than the passed one, so the static field does not pin
     * an activity.
     */
    public static void setContext(Context context) {
        if(!PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 8735, new Class[]{Context.class}, Void.TYPE).isSupported) {
            appContext = context.getApplicationContext();
        }

    }

    public static void clearContext() {
        appContext = null;
    }

    /**
     * Builds the notifier once from the current context and returns that instance afterwards. Call
     * setContext first, because clearContext does not reset a notifier that was already built.
     */
    public static UserInfoNotifier<Boolean> getBooleanCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 8738, new Class[0], UserInfoNotifier.class);
        if(result.isSupported) {
            return (UserInfoNotifier) result.result;
        } else {
            if(booleanCache == null) {
                booleanCache = new UserInfoNotifier(appContext);
            }

            return booleanCache;
        }
    }
}
