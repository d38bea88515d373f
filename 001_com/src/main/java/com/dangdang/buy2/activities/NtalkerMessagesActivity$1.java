/*
 * Reloads the attached NtalkerMessagesActivity's message list when a broadcast arrives, ignoring
 * the context and intent contents. The activity creates one at field setup, registers it for the
 * unread-message action in onCreate and unregisters it in onDestroy.
 */
package com.dangdang.buy2.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NtalkerMessagesActivity$1 extends BroadcastReceiver {
    public static ChangeQuickRedirect patchRedirect;
    final NtalkerMessagesActivity activity;

    NtalkerMessagesActivity$1(NtalkerMessagesActivity ntalkerMessagesActivity) {
        this.activity = ntalkerMessagesActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{context, intent}, this, patchRedirect, false, 4316, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            this.activity.loadMessages();
        }
    }
}
