/*
 * Handles a tap on a shop's follow button. It stores the tapped shop and its button on the shared
 * adapter, then asks the adapter to request the follow. The assignments come before requestFollow,
 * so the adapter already holds the current shop and button when the request starts.
 */
package com.dangdang.buy2.legend.adapter;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.legend.data.LegendShopList;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FollowClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LegendShopPagerAdapter adapter;
    final LegendShopList.Shop2 shop;
    final TextView button;

    /**
     * The button is declared as a TextView but onClick casts it to EasyTextView, so callers must
     * pass an EasyTextView or the click throws ClassCastException.
     */
    FollowClickListener(LegendShopPagerAdapter adapter, LegendShopList.Shop2 shop2, TextView focused) {
        this.adapter = adapter;
        this.shop = shop2;
        this.button = focused;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13690, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        adapter.selectedShop = shop;
        adapter.followView = (EasyTextView) button;
        adapter.requestFollow();
        NBSActionInstrumentation.onClickEventExit();
    }
}
