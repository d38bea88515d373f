/*
 * Click handler that CouponWidget attaches to both its card container and its close button,
 * telling the two apart only by view id. Each tap is bracketed by the NBS enter and exit hooks and
 * reported to Sensors Data tracking, whichever path the handler takes.
 */
package com.dangdang.buy2.productlist.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * Posts a ProductListEvent on the default EventBus for taps on the coupon card or on its close button.
 */
@NBSInstrumented
public final class CouponClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CouponWidget owner;

    CouponClickListener(CouponWidget couponWidget) {
        this.owner = couponWidget;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The enter hook is matched by onClickEventExit on every path, which is why the early
        // return repeats the exit and tracking calls.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, the id dispatch is skipped but the
        // instrumentation still closes.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 21390, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        // The close button posts ProductListEvent(1) and the card body posts ProductListEvent(3). Any other
        // id posts nothing.
        if (id != R.id.fl_coupon_close) {
            if (id == R.id.rl_coupon_container) {
                EventBus.getDefault().post(new ProductListEvent(3));
            }
        } else {
            EventBus.getDefault().post(new ProductListEvent(1));
        }
        // Exit and tracking run after any event is posted, and also for ids that matched neither
        // branch.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
