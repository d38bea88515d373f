/*
 * Click handler that opens a product page. It keeps the view holder and product entity it was
 * built with, and on a tap it builds a product URL from the entity's id. It then hands that URL to
 * the shared URL dispatcher, using the view holder's context. Instrumentation enter and exit calls
 * and click tracking wrap every path through onClick.
 */
package com.dangdang.live.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    final LiveShopProductVH viewHolder;
    final DDLiveProductEntity productEntity;

    ProductClickListener(LiveShopProductVH viewHolder, DDLiveProductEntity productEntity) {
        this.viewHolder = viewHolder;
        this.productEntity = productEntity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy reports a replacement, navigation is skipped, but the exit hook and
        // click tracking still run so they stay paired with the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35897,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(viewHolder.context, "product://pid=" + productEntity.productId)
                .execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static ChangeQuickRedirect patchRedirect;
}
