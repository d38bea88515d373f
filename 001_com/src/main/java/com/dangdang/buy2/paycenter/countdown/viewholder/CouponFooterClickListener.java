package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponFooterClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ResultCouponLayoutViewHolder viewHolder;

    CouponFooterClickListener(ResultCouponLayoutViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20758, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The sign-in check runs at click time, not when the listener is built, so a user who
        // signs in later goes straight to coupons on the next tap.
        if (DataHelper.isUserLoggedIn(this.viewHolder.context)) {
            AppLogger.logEvent(this.viewHolder.context, 2271, 4173, "", "", 0, "floor=礼券楼层-底部按钮");
            UrlDispatcher.getInstance().resolveAction(this.viewHolder.context, "coupon://").dispatch();
        } else {
            UrlDispatcher.getInstance().resolveAction(this.viewHolder.context, "login://").setRequestCode(1).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
