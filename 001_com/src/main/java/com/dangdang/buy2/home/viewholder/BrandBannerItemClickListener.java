/*
 * Navigates from a brand banner's background area to the SuperBannerFloor's bgLinkUrl. The floor
 * and the title string are captured at construction, and the title is used as both track-from and
 * track-path. The context is taken from the view holder. Click instrumentation brackets the
 * handler on every return path.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.SuperBannerFloor;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BrandBannerItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final HomeBrandBannerVH viewHolder;
    /**
     * Floor whose background link is the destination; other link fields on it are not used here.
     */
    final SuperBannerFloor item;
    final String title;

    BrandBannerItemClickListener(HomeBrandBannerVH viewHolder, SuperBannerFloor item, String title) {
        super();
        this.viewHolder = viewHolder;
        this.item = item;
        this.title = title;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch redirect takes over, only the instrumentation exit and click tracking
        // remain.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14626, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // bgLinkUrl is used here, unlike the sibling banner listeners that dispatch an item's
        // linkUrl.
        UrlDispatcher.getInstance().resolveAction(this.viewHolder.getContext2(), this.item.bgLinkUrl).setTrackFrom(this.title).setTrackPath(this.title).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
