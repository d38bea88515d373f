package com.dangdang.buy2.widget;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SaleGoodsImageScrollClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewSaleGoodsItem saleGoodsItem;
    final EntryView.EntryViewImageScroll view;

    SaleGoodsImageScrollClickListener(IndexViewSaleGoodsItem saleGoodsItem, EntryView.EntryViewImageScroll view) {
        this.saleGoodsItem = saleGoodsItem;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        // If PatchProxy reports the call as supported, the body is skipped, yet onClickEventExit
        // still runs to close the instrumentation enter.
        if (PatchProxy.proxy(new Object[]{clicked}, this, SaleGoodsImageScrollClickListener.patchRedirect, false, 21529, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Only the first image's pageId is used, regardless of which view received the click. The
        // image list must hold at least one element, or get(0) throws.
        String pageId = this.view.getImageList().get(0).pageId;
        new Intent();

        if (PageNavigator.isRouteSupported(pageId)) {
            PageNavigator.openPageByName(this.saleGoodsItem.context, pageId);
        } else {
            UrlDispatcher.getInstance().route(this.saleGoodsItem.context, "cms://page_id=" + pageId).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
