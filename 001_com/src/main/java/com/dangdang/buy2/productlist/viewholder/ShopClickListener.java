/*
 * Routes taps from a shop row by view id. flex_shop_name opens the tagged item's shopLinkUrl with
 * a fixed floor trace label, etv_more_shop opens its spuListUrl without trace info, and other ids
 * do nothing. The BaseProductInfo comes from the view's tag, which ShopViewHolder sets when it
 * wires each view.
 */
package com.dangdang.buy2.productlist.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** Handles clicks on the shop name and on the "more" entry of a ShopViewHolder. */
@NBSInstrumented
public final class ShopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopViewHolder holder;

    ShopClickListener(ShopViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21340, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = view.getId();
            if (id != R.id.etv_more_shop) {
                // The shop name path needs a non-null tag. A tag of another type throws inside the
                // try and is ignored.
                if (id == R.id.flex_shop_name && view.getTag() != null) {
                    try {
                        UrlDispatcher.getInstance().resolveAction(holder.context, ((BaseProductInfo) view.getTag()).shopLinkUrl).withTraceInfo("floor=进店").dispatch();
                    } catch (Exception e) {
                    }
                }
            } else {
                // This path has no null check. A missing tag makes the field read throw, the
                // exception is caught, and the tap does nothing.
                try {
                    UrlDispatcher.getInstance().resolveAction(holder.context, ((BaseProductInfo) view.getTag()).spuListUrl).dispatch();
                } catch (Exception e2) {
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
