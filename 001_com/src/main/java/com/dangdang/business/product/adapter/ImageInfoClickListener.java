/*
 * Opens an image-info entry's link when its image is tapped.
 * ProductImageInfoAdapter.ImageInfoVH.bind creates one listener for each bound item. onClick
 * passes the bean's link_url to UrlDispatcher, using the context held by the holder's owning
 * adapter, and click-tracking hooks wrap both exit paths.
 */
package com.dangdang.business.product.adapter;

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
public final class ImageInfoClickListener implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured at bind time, so a tap opens the link of the item this holder showed when it was
     * last bound.
     */
    final ProductDetailBean.DetailBean.ImageInfoBean bean;
    final ProductImageInfoAdapter.ImageInfoVH holder;

    ImageInfoClickListener(ProductImageInfoAdapter.ImageInfoVH holder, ProductDetailBean.DetailBean.ImageInfoBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a hot patch in changeQuickRedirect handles the call, the dispatch is skipped. The
        // exit and tracking calls still run, so every onClickEventEnter above is paired with an
        // exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2104, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // The owning adapter sets context in onCreateViewHolder, which runs before any bind
            // that creates this listener.
            UrlDispatcher.getInstance().resolveAction(holder.getOwnerAdapter().context, bean.link_url).execute();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
