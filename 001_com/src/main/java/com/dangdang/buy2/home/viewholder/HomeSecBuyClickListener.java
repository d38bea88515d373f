/*
 * Click handler for the sec-buy floor header that tracks the header's link with the floor address
 * plus "-0" as the key. For example, an address of "A1" gives "A1-0". It mirrors the group-buy
 * listener but is bound to a different view holder.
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
 * HomeSecBuyClickListener
 */
@NBSInstrumented
public final class HomeSecBuyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeSecBuyVH secBuyVH;

    final FloorHeader itemData;

    final Floor viewData;

    HomeSecBuyClickListener(HomeSecBuyVH vh, FloorHeader header, Floor floor) {
        secBuyVH = vh;
        itemData = header;
        viewData = floor;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, tracking is skipped and the
        // instrumentation is still closed.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12142, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Both itemData and viewData must be non-null when the click arrives. No emptiness check
        // is made on the link.
        secBuyVH.trackClick(itemData.linkUrl, viewData.getAddress() + "-0");
        NBSActionInstrumentation.onClickEventExit();
    }
}
