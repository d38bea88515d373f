/*
 * Click handler for a floor title that tracks the floor header's link. The key is the floor
 * address plus "-0", so an address of "B2" gives "B2-0".
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component.Floor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * HomeTitleClickListener.java
 */
@NBSInstrumented
public final class HomeTitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final HomeTitleVH titleVH;

    final Floor viewData;

    HomeTitleClickListener(HomeTitleVH vh, Floor floor) {
        titleVH = vh;
        viewData = floor;
    }
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, tracking is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12152, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // getFloorHeader() must return non-null, and the header is read fresh on every click.
        titleVH.trackClick(viewData.getFloorHeader().linkUrl, viewData.getAddress() + "-0");
        NBSActionInstrumentation.onClickEventExit();
    }
}
