/*
 * Click handler on the pay-center screen that opens the system Wi-Fi settings page. It uses the
 * same patch check and click instrumentation as the other listeners.
 */
package com.dangdang.buy2.paycenter.v;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * # 跳转到WIFI设置页面
 */
@NBSInstrumented
public final class WifiSettingsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final NewDDPayCenterActivity activity;

    WifiSettingsClickListener(NewDDPayCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit and tracking calls run before the early return as well, keeping each
        // onClickEventEnter matched.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20694, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The standard Settings action lets the system pick the Wi-Fi screen; the activity is the
        // caller, and no result is requested back.
        Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        this.activity.startActivity(wifiSettingsIntent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
