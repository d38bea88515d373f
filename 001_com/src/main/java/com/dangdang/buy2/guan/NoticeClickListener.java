/*
 * Click handler for a notice row that opens the floor's link through UrlDispatcher. It tags the
 * navigation with a floor string built from the floor's identification.
 */
package com.dangdang.buy2.guan;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NoticeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NoticeVH holder;
    final GuanInfo info;

    NoticeClickListener(NoticeVH holder, GuanInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {

        // The enter and exit calls bracket both return paths, including the early patched one.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11555, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A floor identification of 12 gives "floor=12-0"; the same string goes to both setFloor
        // and setTrackFloor.
        String data = "floor=" + info.floorIdentification + "-0";
        UrlDispatcher.getInstance().route(v.getContext(), info.linkUrl).setFloor(data).setTrackFloor(data).start();

        NBSActionInstrumentation.onClickEventExit();
    }
}
