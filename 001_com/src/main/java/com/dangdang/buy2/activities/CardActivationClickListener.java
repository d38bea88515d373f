/*
 * Handles the activate button on the card activation screen. An empty card or coupon number gets a
 * toast and no request. Otherwise the handler logs an event and passes the card text and the
 * password text to the activity's activate method. The password field is not checked, so an empty
 * password is forwarded as an empty string.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;

@NBSInstrumented
public final class CardActivationClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ActivationCardActivity activity;

    CardActivationClickListener(ActivationCardActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy reports the call as handled, the body is skipped. The exit and
        // tracking calls still run, so every enter call is paired with an exit on each return
        // path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2880, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the card field decides this branch. TextUtils.isEmpty checks length, so
        // whitespace-only input counts as non-empty and goes on to activate.
        if (TextUtils.isEmpty(this.activity.cardInput.getText().toString())) {
            ToastManager.makeText(this.activity.mContext, "券码或者卡号不能为空", 2000, 17).show();
        } else {
            AppLogger.logEvent(this.activity.mContext, 4085, 1061, "", 0);
            this.activity.activate(this.activity.cardInput.getText().toString(), this.activity.pwdInput.getText().toString());
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
