/*
 * Handles a tap on a group's "more" link. When more_link_url is usable, it builds a floor-based
 * tracking string and routes straight to that URL. It shares its fields and floor arithmetic with
 * the group header listener, but uses a different suffix and content field.
 */
package com.dangdang.buy2.categories.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ConciseGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryGroupMoreLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryGroupVH viewHolder;
    final ConciseGroup group;
    final String source;
    final int floorIndex;

    CategoryGroupMoreLinkClickListener(CategoryGroupVH viewHolder, ConciseGroup group, int floorIndex, String source) {
        this.viewHolder = viewHolder;
        this.group = group;
        this.floorIndex = floorIndex;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect handles the click, the instrumentation exit still runs before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 7945, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Only a valid more_link_url triggers anything. Otherwise the tap is ignored apart from
        // instrumentation.
        if (CommonUtils.isValidValue(group.more_link_url)) {
            // For example, floor 1 with floorIndex 0 reports floor=1-00. Content comes from
            // group.more rather than the group name, and no request id is ever appended.
            String reportMsg = "floor=" + (group.floor + floorIndex) + "-00" + "#floorname=" + group.group_name + "#content=" + group.more + "#source=" + source;
            UrlDispatcher.getInstance().route(viewHolder.getContext(), group.more_link_url).setOther(reportMsg).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
