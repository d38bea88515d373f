/*
 * Opens the URL carried by one coupon item when its view is tapped, then records a click event.
 * Each listener instance is bound to one coupon item and its view holder, and the holder's context
 * is used for both dispatching and logging.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.model.ResultCouponData;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The coupon whose URL is opened; getUrl is read at click time, not when the listener is
     * built.
     */
    final ResultCouponData.CouponItem couponItem;
    final ResultCouponLayoutViewHolder viewHolder;

    CouponClickListener(ResultCouponLayoutViewHolder resultCouponLayoutViewHolder, ResultCouponData.CouponItem couponItem) {
        this.viewHolder = resultCouponLayoutViewHolder;
        this.couponItem = couponItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20757, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // An empty URL makes the tap do nothing, and no event is logged either. Only taps that
        // navigate are logged, and the log call comes after the dispatch.
        if (!StringUtils.isEmpty(this.couponItem.getUrl())) {
            UrlDispatcher.getInstance().resolveAction(this.viewHolder.context, this.couponItem.getUrl()).dispatch();
            AppLogger.logEvent(this.viewHolder.context, 2271, 4173, "", "", 0, "floor=礼券楼层-礼券");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
