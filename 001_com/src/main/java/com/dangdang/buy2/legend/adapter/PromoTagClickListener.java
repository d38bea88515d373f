/*
 * Handles a tap on a shop's promotion tag. When the tag carries a non-empty promo jump URL, the
 * adapter presenter's title module opens it with the fixed action floor=店铺推荐词. Unlike the banner
 * and header listeners, this listener records no position, so every tag click reports the same
 * floor.
 */
package com.dangdang.buy2.legend.adapter;

import android.view.View;

import com.dangdang.buy2.legend.data.LegendShopList;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PromoTagClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendShopPagerAdapter adapter;
    final LegendShopList.PromoItem tag;

    PromoTagClickListener(LegendShopPagerAdapter adapter, LegendShopList.PromoItem tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy handles the click, the URL is not opened, yet the exit hook still
        // runs so the instrumentation calls stay balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13692, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With an empty URL the tap only triggers the instrumentation hooks.
        if (!CommonUtils.isEmptyString(tag.promoJumpUrl)) {
            adapter.presenter.titleModule.open(LegendParams.forUrl(tag.promoJumpUrl).setAction(
                    "floor=店铺推荐词"));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
