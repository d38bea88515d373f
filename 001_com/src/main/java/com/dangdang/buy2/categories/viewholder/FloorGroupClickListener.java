/*
 * Handles a tap on a category floor group. When the group has a non-empty group_link_url, it
 * builds a '#'-separated tracking string and passes the group's action to UrlDispatcher with that
 * string attached. The view holder, group, floor offset and source are all fixed at construction.
 * Every path through onClick pairs the NBS enter call with onClickEventExit and then reports the
 * view to SensorsDataAutoTrackHelper.
 */
package com.dangdang.buy2.categories.viewholder;

import android.text.TextUtils;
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
public final class FloorGroupClickListener implements View.OnClickListener {
    /**
     * Static hook shared by every instance. PatchProxy consults it before the normal click body
     * runs.
     */
    public static ChangeQuickRedirect changeRedirect;
    final int floorIndex;
    final ConciseGroup group;
    final String source;
    final CategoryGroupVH viewHolder;

    FloorGroupClickListener(CategoryGroupVH viewHolder, ConciseGroup conciseGroup, int floorIndex, String source) {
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
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 9328, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only groups with a link dispatch anything; the others still reach the exit tracking
        // below.
        if (StringUtils.isNotEmpty(this.group.group_link_url)) {
            String trackParam;
            // The parentheses add floor and floorIndex before they join the text, so numbers 2 and
            // 1 give "floor=3-01" rather than "floor=21-01". The "-01" suffix tells this element
            // apart from the more link's "-00".
            String baseTrackParam = "floor=" + (this.group.floor + this.floorIndex) + "-01#floorname=" + this.group.group_name + "#content=" + this.group.group_name + "#source=" + this.source;
            // TextUtils.isEmpty is true for both null and "", so either one leaves only the base
            // string.
            if (!TextUtils.isEmpty(this.group.request_id)) {
                trackParam = baseTrackParam + "#request_id=" + this.group.request_id + "#model_name=mb_cate_catalog";
            } else {
                trackParam = baseTrackParam;
            }
            // The guard tests group_link_url, but the dispatched action comes from getAction().
            UrlDispatcher.getInstance().resolveAction(this.viewHolder.getContext(), this.group.getAction()).withTrackInfo(trackParam).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
