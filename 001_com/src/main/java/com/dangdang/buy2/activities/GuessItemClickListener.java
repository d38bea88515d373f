/*
 * Handles clicks in the recommendation list. It maps the clicked adapter position to an item index
 * and, for a non-null item, routes to that product's page. The route carries track info with the
 * product id, a 1-based position and the requestId stored by GuessDataCallback.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 猜你喜欢的商品点击事件
 */
public final class GuessItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListActivity activity;

    GuessItemClickListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void onItemClick(View view, int i, int j) {
        int k;
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(j)}, this, changeQuickRedirect, false, 4680, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // With a header view, adapter position 0 is the header, so position j maps to item
            // j-1; for example, a click at position 3 looks up item 2.
            if (this.activity.guessAdapter.hasHeaderView()) {
                k = j - 1;
            } else {
                k = j;
            }
            if (this.activity.guessAdapter.getItem(k) != null) {
                String s = ((BaseProductInfo) this.activity.guessAdapter.getItem(k)).id;
                // The track position is k+1, so item index 2 is reported as position 3.
                UrlDispatcher.getInstance().route(this.activity, "product://pid=" + s).setTrackInfo("model_name=mb_orderlist_guess#pid=" + s + "#position=" + (k + 1) + "#requesitid=" + this.activity.requestId).start();
            }
        }
    }
}
