/*
 * Click handler for a popup on the new shop page. It passes the PopupBean captured at construction
 * to the activity, so the listener always reports the bean it was built with. It then asks the
 * activity to claim the fans coupon.
 */
package com.dangdang.buy2.shop;

import android.view.View;

import com.dangdang.buy2.shop.model.PopupBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopNewPopupListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PopupBean popup;
    final ShopNewActivity activity;

    ShopNewPopupListener(ShopNewActivity activity, PopupBean popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        // If the Robust redirect handles the click, both activity calls are skipped, but the exit
        // and tracking calls still run so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 22888, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // onPopupClick always runs before claimFansCoupon, and both run on every click the
        // redirect does not handle.
        this.activity.onPopupClick(popup);
        this.activity.claimFansCoupon();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }

}
