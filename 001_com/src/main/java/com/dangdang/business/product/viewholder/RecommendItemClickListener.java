/*
 * Click handler for one recommended product: it builds a product link from the item's product_id
 * and hands it to UrlDispatcher. The dispatcher is started for a result with a floor string, the
 * id and request code 1010. The analytics enter, exit and click-tracking calls wrap both return
 * paths.
 */
package com.dangdang.business.product.viewholder;

import android.view.View;

import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RecommendItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ProductDetailBean.DetailBean.ItemsBean itemBean;
    final ProductRecommendVerticalVH recommendVH;

    RecommendItemClickListener(ProductRecommendVerticalVH recommendVH, ProductDetailBean.DetailBean.ItemsBean itemBean) {
        this.recommendVH = recommendVH;
        this.itemBean = itemBean;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2188, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String targetUrl = String.format("product://pid=%s", itemBean.product_id);
        // The dispatcher's Context comes from the holder's rootLayout when the click happens; the
        // model and floor strings are passed as given.
        UrlDispatcher.getInstance().resolveAction(recommendVH.rootLayout.getContext(), targetUrl).setModel("model=单品详情跳转原生").startForResult("floor=猜你喜欢", itemBean.product_id, 1010);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
