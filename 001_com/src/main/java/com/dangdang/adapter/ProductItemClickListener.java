/*
 * Opens a product's deep link, built from info.id, through UrlDispatcher in the adapter's
 * mContext, with a logger string attached to the action. NBS enter and exit wrap the handling, and
 * SensorsData tracking runs after on every click.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewProductFirstStartAdapter adapter;
    final BaseProductInfo info;
    final int position;

    ProductItemClickListener(NewProductFirstStartAdapter newProductFirstStartAdapter, BaseProductInfo baseProductInfo, int i) {
        this.adapter = newProductFirstStartAdapter;
        this.info = baseProductInfo;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 766, new Class[]{View.class}, Void.TYPE).isSupported) {
            String url = DeepLinkUrls.buildUrl(this.info.id);
            // Worked: position 0 with id "123" gives logger_for_product + "#position=1#tab=" +
            // mainTitle + "#pid=123". The position is one-based, and a null field is written as
            // "null" by string concatenation.
            String str = this.info.logger_for_product + "#position=" + (this.position + 1) + "#tab=" + this.info.mainTitle + "#pid=" + this.info.id;
            UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, url).withLogger(str).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
