/*
 * Opens the flash-sale floor's "more" page. On tap it resolves floorLinkUrl through UrlDispatcher
 * with the clicked view's context and navigates, using extraUrl as both the tracking and the
 * statistics info. The instrumentation enter and exit calls bracket the body on both the patched
 * and the normal path.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SeckillMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final SeckillBindView seckillBindView;
    /**
     * The FloorInfo captured at bind time; a later bind creates a new listener rather than
     * updating this one.
     */
    final FloorInfo more;

    SeckillMoreClickListener(SeckillBindView seckillBindView, FloorInfo floorInfo) {
        this.seckillBindView = seckillBindView;
        this.more = floorInfo;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 16059, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Unlike EventItemClickListener, this takes its context from the tapped view, so no
        // Context is held here.
        UrlDispatcher.getInstance().resolveAction(view.getContext(), this.more.floorLinkUrl).setTrackInfo(this.more.extraUrl).setStatInfo(this.more.extraUrl).navigate();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
