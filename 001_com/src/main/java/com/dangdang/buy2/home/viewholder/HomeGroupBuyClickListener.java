/*
 * Click handler for the group-buy floor header that tracks the header's link. The tracking key is
 * the floor address plus "-0", so an address of "F3" gives the key "F3-0".
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component.Floor;
import com.dangdang.buy2.home.component.FloorHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 首页团抢点击事件
 */
@NBSInstrumented
public final class HomeGroupBuyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final HomeGroupBuyVH groupBuyVH;

    final FloorHeader itemData;

    final Floor viewData;

    HomeGroupBuyClickListener(HomeGroupBuyVH vh, FloorHeader header, Floor floor) {
        groupBuyVH = vh;
        itemData = header;
        viewData = floor;
    }
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each return path calls onClickEventExit, including this one for a supported PatchProxy
        // call.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12055, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Both the header and the floor must be non-null here. Unlike the brands back-click, there
        // is no fallback to an item link when the header link is empty.
        groupBuyVH.trackClick(itemData.linkUrl, viewData.getAddress() + "-0");
        NBSActionInstrumentation.onClickEventExit();
    }
}
