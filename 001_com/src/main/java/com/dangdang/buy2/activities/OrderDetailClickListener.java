/*
 * Opens the product list for the order shown on the deleted-order detail screen. The activity's
 * current order info is passed to the new screen as a serialized extra.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 跳转订单商品列表的点击监听
 */
@NBSInstrumented
public final class OrderDetailClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDeleteDetailActivity activity;

    OrderDetailClickListener(final OrderDeleteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 5458, new Class[]{ View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The intent is built from the activity's context and explicitly names the target screen.
        Intent intent = new Intent(activity.mContext, OrderDeleteProductListActivity.class);
        Bundle bundle = new Bundle();
        // The order info is read at click time, so it reflects whatever the activity holds at that
        // moment. The key orderInfo must match the key the target screen reads.
        bundle.putSerializable("orderInfo", activity.orderInfo);
        intent.putExtras(bundle);
        // The launch goes through the activity itself, so the new screen is started from that
        // activity.
        activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
