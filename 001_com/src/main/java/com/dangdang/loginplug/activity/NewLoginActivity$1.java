/*
 * Listens for a broadcast sent after a phone number is bound, then finishes the enclosing login
 * screen's login using the account data carried in that broadcast.
 */
package com.dangdang.loginplug.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.loginplug.model.LoginInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewLoginActivity$1 extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewLoginActivity activity;

    NewLoginActivity$1(NewLoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When a Robust patch is installed for this method, the patch runs instead and the
        // original body below is skipped.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 31210,
                new Class[]{Context.class, Intent.class}, void.class).isSupported) {
            return;
        }
        // Only the bind-phone success action triggers completion; any other action is ignored.
        if (intent.getAction().equals("bind_phone_success")) {
            Bundle bundle = new Bundle();
            Bundle extras = intent.getExtras();
            this.activity.completeLogin((LoginInfo) extras.getSerializable("bind_phone_success_login_data"));
        }
    }
}
