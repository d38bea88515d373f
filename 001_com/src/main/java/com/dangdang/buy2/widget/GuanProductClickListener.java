/*
 * Opens the link of one product in a GuanProductView through the URL dispatcher. The route is
 * tagged with a floor string built from the GuanInfo.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GuanProductClickListener implements android.view.View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final GuanProductView view;
    final GuanInfo info;

    GuanProductClickListener(GuanProductView productView, GuanInfo guanInfo) {
        this.view = productView;
        this.info = guanInfo;
    }

    @Override
    public final void onClick(android.view.View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21136, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The position is written one-based: floorIdentification "A1" at position 0 gives
        // "floor=A1-1". The same string is passed below as both the floor info and the floor
        // extra.
        String str = "floor=" + this.info.floorIdentification + "-" + (this.info.position + 1);
        UrlDispatcher.getInstance().route(this.view.getContext(), this.info.linkUrl).setFloorInfo(str).setFloorExtra(str).open();
        NBSActionInstrumentation.onClickEventExit();
    }

}
