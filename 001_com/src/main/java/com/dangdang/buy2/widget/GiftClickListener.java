/*
 * Click listener for a store gift entry that opens CouponProductActivity with the gift's apply id,
 * using the context of the StoreIndexView it was built with. The gift and the view are fixed at
 * construction, so each gift row needs its own listener.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.CouponProductActivity;
import com.dangdang.buy2.model.ModelStoreMain;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ModelStoreMain.ModelStoreGift gift;
    final StoreIndexView storeView;

    GiftClickListener(StoreIndexView storeView, ModelStoreMain.ModelStoreGift gift) {
        this.storeView = storeView;
        this.gift = gift;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch handling the click skips the navigation but still closes the tracking started
        // above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26032, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.storeView.context, CouponProductActivity.class);
        // The gift's applyId travels under the APPLY_ID key, which the receiving activity must
        // read with the same name.
        intent.putExtra("APPLY_ID", this.gift.applyId);
        this.storeView.context.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
