/*
 * Click handler for a product view inside a home shop entry. It reads the product id and item
 * index from the clicked view's tags, then opens the product page with a floor track string.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeShopProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallBangHomeShopAdapter adapter;

    final int position;

    HomeShopProductClickListener(MallBangHomeShopAdapter mallBangHomeShopAdapter, int i) {
        this.adapter = mallBangHomeShopAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 588, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The view must carry the product id as its plain tag and an Integer under key
            // Integer.MAX_VALUE. A missing Integer tag throws when it is unboxed.
            String str = (String) view.getTag();
            int intValue = ((Integer) view.getTag(Integer.MAX_VALUE)).intValue();
            UrlDispatcher.getInstance().route(this.adapter.context, "product://pid=" + String.valueOf(str)).setTrackInfo("floor=人气店铺-2-" + (this.position + 1) + "-" + intValue).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
