/*
 * Handles a tap on a special-floor item by passing the floor product's link URL and the tag
 * "floor=5" to the group-detail view's showTextPair. The floor item and view are fixed when the
 * listener is built and read on each click.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import android.view.View;

import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SpecialFloor5ClickListener implements View.OnClickListener {
    /**
     * Set by the Robust hot-patch runtime; when a patch reports it supports onClick, the patched
     * code runs instead of this body.
     */
    public static ChangeQuickRedirect quickRedirect;
    final SpecialViewHandler holder;
    final GroupDetailContract.GroupDetailView listener;
    final FloorListResponse.FloorItem floorData;

    SpecialFloor5ClickListener(SpecialViewHandler holder, GroupDetailContract.GroupDetailView listener, FloorListResponse.FloorItem floorData) {
        this.holder = holder;
        this.listener = listener;
        this.floorData = floorData;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The NBS exit call comes before the early return so the action trace opened on entry is
        // closed on this path as well.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 17761, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Concatenation yields "floor=5"; getProduct() must return a product at click time or this
        // throws a NullPointerException.
        listener.showTextPair(floorData.getProduct().getLinkUrl(), "floor=" + 5);
        NBSActionInstrumentation.onClickEventExit();
    }
}
