/*
 * On a tap, reads the sub-item at the stored position in the floor product's sub-item list, logs a
 * detailed event with that item's link URL and the tag "floor=5", then hands the same URL and tag
 * to the group-detail view. The position is fixed when the listener is built, so it must still
 * index a valid sub-item when the click arrives.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import android.view.View;

import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.model.ProductListResponse;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SpecialProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final SpecialViewHandler holder;
    final FloorListResponse.FloorItem floorData;
    /**
     * Index into the product's sub-item list, for example 2 selects the third sub-item.
     */
    final int position;
    final GroupDetailContract.GroupDetailView listener;

    SpecialProductClickListener(SpecialViewHandler holder, FloorListResponse.FloorItem floorData, int position, GroupDetailContract.GroupDetailView listener) {
        this.holder = holder;
        this.floorData = floorData;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a Robust patch supports onClick, it replaces this body, and the NBS trace is closed
        // before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 17762, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The event is logged before the view is asked to show the link, and both steps look up
        // the same sub-item; an index past the list's end throws here, before the view is called.
        DebugLog.logEventDetailed(v.getContext(), 1937, 7307, floorData.getProduct().getSubItems().get(position).getLinkUrl(), "", 0, "floor=" + 5);
        listener.showTextPair(floorData.getProduct().getSubItems().get(position).getLinkUrl(), "floor=" + 5);
        NBSActionInstrumentation.onClickEventExit();
    }
}
