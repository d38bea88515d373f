/*
 * Click handler for one shop recommendation entry. It keeps the pager adapter and promo item given
 * at construction, and on a tap passes the item's jump URL, tagged with a fixed source string, to
 * the page's promo handler.
 */
package com.dangdang.buy2.legendfunny.adapter;

import android.view.View;

import com.dangdang.buy2.legendfunny.data.ShopListData;
import com.dangdang.buy2.legendfunny.helper.SearchParams;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 店铺推荐词点击监听器
 */
@NBSInstrumented
public final class ShopRecommendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendShopPagerAdapter pagerAdapter;
    final ShopListData.PromoInfo item;

    ShopRecommendClickListener(LegendShopPagerAdapter pagerAdapter, ShopListData.PromoInfo item) {
        this.pagerAdapter = pagerAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The body runs only when PatchProxy does not report the call as supported, and a null or
        // empty jumpUrl makes the tap do nothing. The instrumentation exit below runs on every
        // path.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14406, new Class[]{View.class}, Void.TYPE).isSupported && !CommonUtils.isEmptyString(this.item.jumpUrl)) {
            this.pagerAdapter.pageData.promoHandler.onHelperReady(SearchParams.withUrl(this.item.jumpUrl).setSource("floor=店铺推荐词"));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
