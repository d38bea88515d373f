/*
 * Passes a tap on a wishlist item's remove control to the ProductCollectionAdapter's
 * deleteListener, together with that wish; the listener performs the actual deletion.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 删除商品点击事件
 */

@NBSInstrumented
public final class RemoveWishClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ProductCollectionAdapter adapter;
    /**
     * The wish bound when the listener was created; it is the object handed to onDelete.
     */
    final BaseProductInfo.Wish wish;

    RemoveWishClickListener(ProductCollectionAdapter adapter, BaseProductInfo.Wish wish) {
        this.adapter = adapter;
        this.wish = wish;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that handles the call bypasses the delete notification.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7312, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // With no listener set, the tap is ignored; deleteMode is not checked here, unlike the
        // open-URL listener.
        if (this.adapter.deleteListener != null) {
            this.adapter.deleteListener.onDelete(this.wish);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
