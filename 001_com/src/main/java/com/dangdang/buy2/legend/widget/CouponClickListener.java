/*
 * Handles clicks inside the coupon widget, dispatching on the clicked view's id. The close button
 * logs an analytics event and hides the widget. The coupon container forwards to the widget's
 * presenter. Any other id falls through to tracking only.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendCouponWidget couponWidget;

    CouponClickListener(LegendCouponWidget couponWidget) {
        this.couponWidget = couponWidget;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17524, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The same listener is shared by the close button and the container. The id alone decides
        // the action.
        switch (view.getId()) {
            case R.id.fl_coupon_close:
                // The widget's context must be a NormalActivity, because it is cast here to read
                // the page id. Any other context throws ClassCastException before the widget is
                // hidden.
                AppLogger.logEvent(this.couponWidget.context, ((NormalActivity) this.couponWidget.context).getPageID(), 6306, "", "", 0, "floor=搜索返券");
                this.couponWidget.setWidgetVisible(false);
                break;
            case R.id.rl_coupon_container:
                // What happens on a coupon tap is left entirely to the presenter.
                this.couponWidget.presenter.onCouponClick();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
