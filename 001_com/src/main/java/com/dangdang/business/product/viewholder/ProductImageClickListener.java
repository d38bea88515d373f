/*
 * Click handler for one product image: it opens the image's url through the holder's
 * openZoomImage. The analytics enter call runs first, and the exit and click-tracking calls run on
 * both return paths, so enter and exit stay paired for each click.
 */
package com.dangdang.business.product.viewholder;

import android.view.View;

import com.dangdang.business.product.model.ProductDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its image_url is read when the click happens, not when the listener is built.
     */
    final ProductDetailBean.DetailBean imageBean;
    final ProductImageVH imageVH;

    ProductImageClickListener(ProductImageVH imageVH, ProductDetailBean.DetailBean imageBean) {
        this.imageVH = imageVH;
        this.imageBean = imageBean;
    }
    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, the zoom step is skipped but the tracking
        // calls still run.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2181, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        imageVH.openZoomImage(imageBean.image_url);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
