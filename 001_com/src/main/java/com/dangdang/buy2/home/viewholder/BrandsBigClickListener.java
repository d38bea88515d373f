/*
 * Handles the "more" tap on a large brands floor header. It passes the header's moreLinkUrl to the
 * view holder's reportEvent, and the track key is the title with "-00" appended. For example, a
 * title "T" gives "T-00". The header and title are captured when the listener is built.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.FloorHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BrandsBigClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final HomeBrandsBigVH viewHolder;
    /**
     * Header whose moreLinkUrl is reported; its main linkUrl is not used here.
     */
    final FloorHeader item;
    final String title;

    BrandsBigClickListener(HomeBrandsBigVH viewHolder, FloorHeader item, String title) {
        super();
        this.viewHolder = viewHolder;
        this.item = item;
        this.title = title;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a hot patch handles this click, reporting is skipped but instrumentation stays
        // paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14638, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.viewHolder.reportEvent(this.item.moreLinkUrl, this.title + "-00");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
