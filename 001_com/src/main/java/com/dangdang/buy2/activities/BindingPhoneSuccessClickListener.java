/*
 * Handles the click on the binding-success screen. When the activity is in the new verification
 * flow, it broadcasts the login data to this app's own package. In every case that gets past the
 * PatchProxy check, it then closes the activity.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BindingPhoneSuccessClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindingPhoneSuccessActivity activity;

    BindingPhoneSuccessClickListener(BindingPhoneSuccessActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every exit path, including the early PatchProxy return, calls onClickEventExit to pair
        // with this enter call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2366, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if(this.activity.isNewVerify) {
            Intent intent = new Intent();
            this.activity.extras.putSerializable("bind_phone_success_login_data", this.activity.loginInfo);
            intent.setAction("bind_phone_success");
            // setPackage limits the broadcast to receivers in this app's package. The extras
            // bundle carries loginInfo under bind_phone_success_login_data, added just above.
            intent.setPackage(this.activity.getPackageName());
            intent.putExtras(this.activity.extras);
            this.activity.sendBroadcast(intent);
        }
        this.activity.finish();

        NBSActionInstrumentation.onClickEventExit();
    }
}
