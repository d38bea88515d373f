/*
 * Reacts to IM account status events; ImManager.init registers this listener. A forced offline
 * sends a local EXIT_APP broadcast, and an expired signature asks LoginManager to refresh it.
 */
package com.dangdang.live.im;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.TIMUserStatusListener;

public final class UserStatusListener implements TIMUserStatusListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;

    UserStatusListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onForceOffline() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30611, new Class[0], Void.TYPE).isSupported) {
            // LocalBroadcastManager keeps the broadcast inside this app. Using the application
            // context means the manager does not depend on which context was stored.
            LocalBroadcastManager.getInstance(this.context.getApplicationContext()).sendBroadcast(new Intent("EXIT_APP"));
        }
    }

    @Override
    public final void onUserSigExpired() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30612, new Class[0], Void.TYPE).isSupported) {
            LoginManager.getInstance().refreshUserSigOnExpiry();
        }
    }
}
