/*
 * Handles a tap on a group's "more" link. If more_link_url is non-empty, it dispatches that URL
 * through UrlDispatcher with a tracking string built from the group, the floor offset and the
 * source. It follows the group click listener but uses the suffix "-00", takes the group's more
 * text as content and adds no request_id part. The instrumentation enter and exit calls stay
 * paired on both return paths.
 */
package com.dangdang.buy2.categories.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.ConciseGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GroupMoreLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final int floorIndex;
    final ConciseGroup group;
    final String source;
    final CategoryGroupVH viewHolder;

    GroupMoreLinkClickListener(CategoryGroupVH viewHolder, ConciseGroup conciseGroup, int floorIndex, String source) {
        this.viewHolder = viewHolder;
        this.group = conciseGroup;
        this.floorIndex = floorIndex;
        this.source = source;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // a hot patch may take over the click
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 9329, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (StringUtils.isNotEmpty(this.group.more_link_url)) {
            // Floor and floorIndex are summed inside the parentheses before they join the string,
            // so numbers 3 and 0 give "floor=3-00". The content part here is group.more, not the
            // group name.
            UrlDispatcher.getInstance().resolveAction(this.viewHolder.getContext(), this.group.more_link_url).withTrackInfo("floor=" + (this.group.floor + this.floorIndex) + "-00#floorname=" + this.group.group_name + "#content=" + this.group.more + "#source=" + this.source).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
