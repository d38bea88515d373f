/*
 * Forwards a tap on a special-list product row to the StyledView callback by calling setLabel with
 * the product's link URL and an empty string. PinTuanSpecialListViewHolder attaches a new listener
 * on every bind, capturing that bind's product.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanlist;

import android.view.View;

import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.dangdang.buy2.pintuan.model.ProductPageResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PinTuanSpecialItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PinTuanSpecialListViewHolder holder;
    final ThemeColors.StyledView callback;
    final ProductPageResponse.PageProduct item;

    PinTuanSpecialItemClickListener(PinTuanSpecialListViewHolder holder, ThemeColors.StyledView callback, ProductPageResponse.PageProduct item) {
        this.holder = holder;
        this.callback = callback;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust PatchProxy patch supports this call the body is skipped, but exit and
        // tracking still run.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21102, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // An empty string is passed as the second argument, unlike the null sent by
        // PinTuanListItemClickListener.
        callback.setLabel(item.getLinkUrl(), "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
