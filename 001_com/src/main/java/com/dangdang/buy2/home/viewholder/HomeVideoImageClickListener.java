/*
 * Handles a tap on the home video image. If the view holder's video item exists and has a
 * non-empty linkUrl, it reports that link with the item's key through the holder. The item is read
 * from the holder at click time rather than captured at construction. In every other case the tap
 * only runs the instrumentation calls.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HomeVideoImageClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final HomeVideoImageVH viewHolder;

    HomeVideoImageClickListener(HomeVideoImageVH viewHolder) {
        super();
        this.viewHolder = viewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        boolean hasLink = false;
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch redirect handles the click, the report is skipped but the exit
        // instrumentation and click tracking still run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14905, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        HomeVideoImageVH homeVideoImageVH = this.viewHolder;
        // This null check comes first, so videoItem is never dereferenced when it is absent.
        if (this.viewHolder.videoItem != null && !StringUtils.isEmpty(this.viewHolder.videoItem.linkUrl)) {
            hasLink = true;
        }
        if (hasLink) {
            // The track key comes from the item's own getKey, not from a title or a position.
            homeVideoImageVH.reportEvent(this.viewHolder.videoItem.linkUrl, this.viewHolder.videoItem.getKey());
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
