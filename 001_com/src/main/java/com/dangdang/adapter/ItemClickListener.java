/*
 * Click handler for FootPrintAdapter rows. It opens the product page of the product stored in the
 * clicked view's tag, then calls the adapter's RefreshCallback.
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
public final class ItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the adapter is held. The product comes from the view tag set in
     * FootPrintAdapter.getView, so the same class serves every row.
     */
    final FootPrintAdapter adapter;
    ItemClickListener(FootPrintAdapter footPrintAdapter) {
        adapter = footPrintAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Two patch checks guard this click: this class's own here, and FootPrintAdapter's
        // redirect below. Either one can replace the body.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 425, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Opens the product page of the clicked item, then notifies the adapter's listener
        if (!PatchProxy.proxy(new Object[]{v}, this.adapter, FootPrintAdapter.changeQuickRedirect, false, 424, new Class[]{View.class}, Void.TYPE).isSupported && v.getTag() != null) {
            // A tag that is not a BaseProductInfo skips navigation, but the refresh below still
            // runs; a null tag, checked above, skips both.
            if (v.getTag() instanceof BaseProductInfo) {
                BaseProductInfo productInfo = (BaseProductInfo) v.getTag();
                UrlDispatcher.getInstance().resolveAction(this.adapter.context, DeepLinkUrls.getProductUrl(productInfo.id)).start();
            }
            if (this.adapter.listener != null) {
                this.adapter.listener.onRefresh();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
