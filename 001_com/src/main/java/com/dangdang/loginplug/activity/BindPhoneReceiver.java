/*
 * Listens for the bind-phone success broadcast and passes the LoginInfo it carries to the
 * LoginActivity given at construction, which then completes the login.
 */
package com.dangdang.loginplug.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.loginplug.model.LoginInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindPhoneReceiver extends BroadcastReceiver {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the package-private constructor; LoginActivity builds this receiver with itself
     * as the target.
     */
    final LoginActivity activity;


    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 31145, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other action is ignored, and only this action reads the serialized
        // bind_phone_success_login_data extra.
        if (intent.getAction().equals("bind_phone_success")) {
            Bundle bundle = new Bundle();
            bundle = intent.getExtras();
            LoginInfo logininfo = (LoginInfo) bundle.getSerializable("bind_phone_success_login_data");
            activity.onBindPhoneSuccess(logininfo);
        }
    }


    BindPhoneReceiver(final LoginActivity activity) {
        this.activity = activity;
    }
}
