/*
 * Keeps a list of UserInfoListener callbacks and delivers changed values to them on the main
 * thread. notifyUserInfoChanged posts a UserInfoDispatcher to a Handler bound to the context's
 * main looper, and that dispatcher later walks the list. Registering, removing, clearing and
 * posting are all synchronized on the notifier.
 */
package com.dangdang.buy2.checkout.input.listener;

import android.content.Context;
import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class UserInfoNotifier<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Handler handler;
    List<UserInfoListener<T>> listeners = new ArrayList();

    public UserInfoNotifier(Context context) {
        if (context != null) {
            // With a null context no handler is created, so every later notifyUserInfoChanged call
            // is silently dropped.
            this.handler = new Handler(context.getMainLooper());
        }
    }

    public final synchronized void registerListener(UserInfoListener userInfoListener, boolean z) {
        if (PatchProxy.proxy(new Object[]{userInfoListener, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8912, new Class[]{UserInfoListener.class, Boolean.TYPE}, Void.TYPE).isSupported || userInfoListener == null) {
            return;
        }
        // True adds the listener and false removes it. Adding the same listener twice registers it
        // twice, so it is then called twice per change, and each removal takes away only one
        // entry.
        if (z) {
            this.listeners.add(userInfoListener);
        } else {
            this.listeners.remove(userInfoListener);
        }
    }

    public final synchronized void clearListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8913, new Class[0], Void.TYPE).isSupported) {
            this.listeners.clear();
        }
    }

    public final synchronized void notifyUserInfoChanged(T t) {
        if (!PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 8915, new Class[]{Object.class}, Void.TYPE).isSupported && this.handler != null) {
            this.handler.post(new UserInfoDispatcher(this, t));
        }
    }
}
