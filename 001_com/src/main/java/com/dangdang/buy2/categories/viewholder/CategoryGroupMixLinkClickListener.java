/*
 * Opens a sub-category's link when a view in a mixed product row is tapped. It passes a tracking
 * string that the sub-category builds from the holder's adapter position.
 */
package com.dangdang.buy2.categories.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryGroupMixLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryGroupMixProductVH viewHolder;
    final ConciseGroupSubCategory subCategory;

    CategoryGroupMixLinkClickListener(CategoryGroupMixProductVH viewHolder, ConciseGroupSubCategory subCategory) {
        this.viewHolder = viewHolder;
        this.subCategory = subCategory;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect handles the click, the instrumentation exit still runs before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 7936, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // getAdapterPosition is read at click time, so the tracking string reflects the row's
        // current position rather than its position when the listener was created.
        UrlDispatcher.getInstance().route(viewHolder.getContext(), subCategory.link).setOther(subCategory.getOther(viewHolder.getAdapterPosition())).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
