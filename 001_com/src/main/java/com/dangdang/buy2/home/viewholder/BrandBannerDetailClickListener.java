/*
 * Navigates from a brand banner detail element to the CrowdBannerItem's linkUrl. The title given
 * at construction is used as both track-from and track-path. The context comes from the view
 * holder. The item and title are final, so each distinct banner item needs its own listener
 * instance.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.floor.CrowdBannerItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BrandBannerDetailClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final HomeBrandBannerVH viewHolder;
    final CrowdBannerItem item;
    /**
     * Tracking label for the dispatched action, used unchanged for both track-from and track-path.
     */
    final String title;

    BrandBannerDetailClickListener(HomeBrandBannerVH viewHolder, CrowdBannerItem item, String title) {
        super();
        this.viewHolder = viewHolder;
        this.item = item;
        this.title = title;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch redirect that handles the call skips the dispatch; the exit instrumentation and
        // click tracking still follow.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14629, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Resolves the link against the holder's context, so it does not depend on which child
        // view received the tap.
        UrlDispatcher.getInstance().resolveAction(this.viewHolder.getContext2(), this.item.linkUrl).setTrackFrom(this.title).setTrackPath(this.title).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
