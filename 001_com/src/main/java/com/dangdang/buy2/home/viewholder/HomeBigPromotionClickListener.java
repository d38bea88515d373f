/*
 * Click handler for a big-promotion item that passes the item's link and key to the view holder's
 * trackClick. The item is stored as a HomeComponent but cast to PicTitleItem on click, so it must
 * be a PicTitleItem.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component2.HomeComponent;
import com.dangdang.buy2.home.component2.PicTitleItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * HomeBigPromotionClickListener
 */
@NBSInstrumented
public final class HomeBigPromotionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final HomeBigPromotionVH promotionVH;

    final HomeComponent item;

    HomeBigPromotionClickListener(HomeBigPromotionVH vh, HomeComponent component) {
        promotionVH = vh;
        item = component;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Every return path calls onClickEventExit to pair the onClickEventEnter above. When
        // PatchProxy reports the call as supported, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12022, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A component that is not a PicTitleItem throws ClassCastException here, before any
        // tracking happens.
        promotionVH.trackClick(((PicTitleItem) item).linkUrl, item.buildKey());
        NBSActionInstrumentation.onClickEventExit();
    }
}
