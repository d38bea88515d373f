/*
 * Handles a tap on a category pile. When the pile has a usable link, it builds a tracking string
 * from the pile's own fields and routes to that link. Unlike the group listeners, it takes no
 * floor offset or source from outside; it adjusts the floor only by whether the pile has a banner.
 */
package com.dangdang.buy2.categories.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryPileClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryPileVH viewHolder;
    final CategoryFirstLevelInfo.Pile pile;

    CategoryPileClickListener(CategoryPileVH viewHolder, CategoryFirstLevelInfo.Pile pile) {
        this.viewHolder = viewHolder;
        this.pile = pile;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect handles the click, the instrumentation exit still runs before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 7951, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // An invalid pile_link_url skips both the tracking string and the navigation.
        if (CommonUtils.isValidValue(pile.pile_link_url)) {
            // hasBanner shifts the reported floor by one. For example, floor 2 reports floor=3-02
            // with a banner and floor=2-02 without one. The source field is filled from the pile's
            // mainTitle.
            String reportMsg = "floor=" + (pile.hasBanner ? (pile.floor + 1) : pile.floor) + "-02" + "#floorname=" + pile.floorname + "#content=" + pile.content + "#source=" + pile.mainTitle;
            // The request id and model name are added only for a non-empty request_id.
            if (!TextUtils.isEmpty(pile.request_id)) {
                reportMsg += "#request_id=" + pile.request_id + "#model_name=mb_cate_catalog";
            }
            UrlDispatcher.getInstance().route(viewHolder.getContext(), pile.pile_link_url).setOther(reportMsg).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
