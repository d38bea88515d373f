/*
 * Starts a follow or unfollow request when a shop's follow button is clicked. It first stores the
 * clicked shop and its button on the adapter as selectedShop and focusedTextView, which
 * requestFollow reads, so the request targets this shop.
 */
package com.dangdang.buy2.legendfunny.adapter;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.legendfunny.data.ShopListData.ShopInfo2;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FocusClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendShopPagerAdapter adapter;
    final ShopInfo2 shop;
    final TextView followButton;

    FocusClickListener(LegendShopPagerAdapter adapter, ShopInfo2 shop, TextView followButton) {
        this.adapter = adapter;
        this.shop = shop;
        this.followButton = followButton;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14404, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // These writes must come before requestFollow; they also stay after it, so a later
        // ShopViewState event repeats the request for the same shop.
        adapter.selectedShop = shop;
        // The cast requires the follow button to be an EasyTextView; any other TextView throws
        // ClassCastException.
        adapter.focusedTextView = (EasyTextView) followButton;
        adapter.requestFollow();
        NBSActionInstrumentation.onClickEventExit();
    }
}
