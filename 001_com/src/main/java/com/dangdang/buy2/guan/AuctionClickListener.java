package com.dangdang.buy2.guan;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 拍卖点击事件
 */
@NBSInstrumented
public final class AuctionClickListener implements View.OnClickListener {

    /**
     * Set by the hot-patch runtime when a patch targets this class; while no patch is loaded,
     * every method runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    final AuctionVH holder;
    /**
     * Captured when the listener is created, so a reused view needs a new listener to open a
     * different product.
     */
    final GuanInfo info;

    AuctionClickListener(AuctionVH holder, GuanInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a hot patch handles the click, the body is skipped, but the exit and tracking calls
        // still run so each enter is matched by an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13492, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        String url = "auctionactivity://id=" + info.productId;
        UrlDispatcher.getInstance()
                .resolveAction(v.getContext(), url)
                .dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
