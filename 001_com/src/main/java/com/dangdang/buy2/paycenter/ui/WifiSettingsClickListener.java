/*
 * Opens the system Wi-Fi settings screen when the view this listener is attached to is clicked,
 * launching it from the pay center activity.
 */
package com.dangdang.buy2.paycenter.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WifiSettingsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewDDPayCenterActivity activity;

    WifiSettingsClickListener(NewDDPayCenterActivity newPayCenterActivity) {
        this.activity = newPayCenterActivity;
    }

    /**
     * 跳转到wifi列表
     */

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy handles the click, no settings screen opens. The exit call still
        // pairs with the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17389, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The intent carries only the standard settings action and no data. It is started from the
        // held activity rather than from the clicked view's context.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
