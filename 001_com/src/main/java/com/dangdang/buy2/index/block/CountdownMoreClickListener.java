/*
 * Handles taps on the flash-sale floor's "more" text. It routes to the header's floorLinkUrl
 * through UrlDispatcher, passes extraUrl as both the from and the source value, and starts the
 * navigation.
 */
package com.dangdang.buy2.index.block;

import android.view.View;

import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CountdownMoreClickListener implements View.OnClickListener {

    /**
     * Read by PatchProxy.proxy in onClick; when the call is reported as supported, navigation is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final CountdownFloorBinder floor;
    final FloorInfo item;

    CountdownMoreClickListener(CountdownFloorBinder floor,FloorInfo model) {
        this.floor = floor;
        this.item = model;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 13253,
                new Class[] { View.class }, Void.TYPE).isSupported) {
            // Exit instrumentation runs on this early return as well, keeping enter and exit
            // paired.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The context is taken from the tapped view, since this listener stores none.
        UrlDispatcher.getInstance().route(v.getContext(), item.floorLinkUrl).setFrom(item.extraUrl)
                .setSource(item.extraUrl).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
