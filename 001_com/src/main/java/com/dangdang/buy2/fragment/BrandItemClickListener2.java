/*
 * Handles row clicks in the logistics fragment's delivery list. It accepts one view kind only,
 * reads the product id of the tapped row and routes to that product's page. The trace string
 * carries the row position and the request id that ExpressTraceCallback saved in the fragment's
 * pendingText.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.GetOrderExpressInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class BrandItemClickListener2 implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment fragment;

    BrandItemClickListener2(LogisticsQueryFragment logisticsQueryFragment) {
        this.fragment = logisticsQueryFragment;
    }

    @Override // org.byteam.superadapter.OnItemClickListener
    public final void onItemClick(View view, int i, int i2) {
        // If the Robust PatchProxy reports the call as supported, a patched body has already run
        // and this one is skipped.
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 10915, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only goes on when the first int argument is 13, since 13 - 12 == 1; any other value ends
        // the click.
        if (i - 12 != 1) {
            return;
        }
        // Adapter items are offset by one from i2, so i2 = 3 reads item 2; a null item means
        // nothing is opened.
        if (this.fragment.deliveryAdapter.getItem(i2 - 1) != null) {
            String str = ((GetOrderExpressInfo.GetExpressInfoList) this.fragment.deliveryAdapter.getItem(i2 - 1)).baseProductInfo.id;
            UrlDispatcher.getInstance().route(this.fragment.getContext(), "product://pid=" + String.valueOf(str)).openWithTrace("model_name=mb_transport_detail#pid=" + str + "#position=" + i2 + "#requesitid=" + this.fragment.pendingText);
        }
    }
}
