/*
 * Handles a tap on a category group header. When the group has a usable link, it builds a tracking
 * string from the group's fields, this listener's floor offset and the source, then routes to the
 * group's action through the URL dispatcher with that string attached. Instrumentation enter and
 * exit calls bracket both normal return paths, including the early return taken when the Robust
 * patch redirect reports the click as handled.
 */
package com.dangdang.buy2.categories.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ConciseGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryGroupClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryGroupVH viewHolder;
    final ConciseGroup group;
    final String source;
    final int floorIndex;

    CategoryGroupClickListener(CategoryGroupVH viewHolder, ConciseGroup group, int floorIndex, String source) {
        this.viewHolder = viewHolder;
        this.group = group;
        this.floorIndex = floorIndex;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the call, the instrumentation scope is closed before returning so
        // that enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 7944, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The check is on group_link_url, while the routing target comes from getAction(). If the
        // URL is not valid, the tap does nothing beyond instrumentation.
        if (CommonUtils.isValidValue(group.group_link_url)) {
            // The reported floor adds floorIndex to the group's own floor. For example, floor 3
            // with floorIndex 2 and name Books gives
            // floor=5-01#floorname=Books#content=Books#source=... The -01 suffix sets it apart
            // from the -00 that the more-link listener reports.
            String reportMsg = "floor=" + (group.floor + floorIndex) + "-01" + "#floorname=" + group.group_name + "#content=" + group.group_name + "#source=" + source;
            if (!TextUtils.isEmpty(group.request_id)) {
                // The request id and model name are appended only when a request id is present, so
                // an empty request_id leaves the string ending at source.
                reportMsg += "#request_id=" + group.request_id + "#model_name=mb_cate_catalog";
            }
            UrlDispatcher.getInstance().route(viewHolder.getContext(), group.getAction()).setOther(reportMsg).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
