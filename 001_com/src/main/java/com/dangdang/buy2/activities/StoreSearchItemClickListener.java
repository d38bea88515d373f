/*
 * Opens the product page for a tapped store search result. The row's pId is turned into a product
 * deep link by DeepLinkUrls.getProductLink and dispatched through UrlDispatcher with event id
 * 1081. The row's trace_id is set as both the trace id and the source trace id.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.ModelStoreSearch;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class StoreSearchItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityStoreSearch searchActivity;

    StoreSearchItemClickListener(ActivityStoreSearch activity) {
        this.searchActivity = activity;
    }

    @Override
    public final void onItemClick(View view, int type, int i) {
        // A negative position, such as -1, returns here, before getData().get would throw on it.
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(type), Integer.valueOf(i)}, this, quickRedirect, false, 3280, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || i < 0) {
            return;
        }
        UrlDispatcher.getInstance().resolveAction(this.searchActivity.activity, DeepLinkUrls.getProductLink(this.searchActivity.adapter.getData().get(i).pId)).setEventId(1081).setTraceId(this.searchActivity.adapter.getData().get(i).trace_id).setSourceTraceId(this.searchActivity.adapter.getData().get(i).trace_id).start();
    }
}
