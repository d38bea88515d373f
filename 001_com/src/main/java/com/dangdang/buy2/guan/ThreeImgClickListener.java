/*
 * Opens the link of one image in a three-image floor. It uses the GuanInfo bound for that image
 * and tags the dispatch with the floor and the one-based position, as both track info and page
 * info.
 */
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
 * 三图楼层图片点击事件
 */
@NBSInstrumented
public final class ThreeImgClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ThreeImgVH holder;
    /**
     * One listener per image, each holding the GuanInfo for its own slot.
     */
    final GuanInfo info;

    ThreeImgClickListener(ThreeImgVH holder, GuanInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13575, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Built without checking floorIdentification; the image at position 1 of floor "T3" gives
        // "floor=T3-2".
        String trackPage = "floor=" + info.floorIdentification + "-" + (info.position + 1);
        UrlDispatcher.getInstance()
                .resolveAction(v.getContext(), info.linkUrl)
                .setTrackInfo(trackPage)
                .setPageInfo(trackPage)
                .dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
