/*
 * Opens a sub-category's product link when a mixed product row is tapped. It takes the same holder
 * and sub-category as the mix-link listener, but routes to productLinkUrl instead of link.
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
public final class CategoryGroupMixProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryGroupMixProductVH viewHolder;
    final ConciseGroupSubCategory subCategory;

    CategoryGroupMixProductClickListener(CategoryGroupMixProductVH viewHolder, ConciseGroupSubCategory subCategory) {
        this.viewHolder = viewHolder;
        this.subCategory = subCategory;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect handles the click, the instrumentation exit still runs before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 7935, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The tracking string is built from the holder's adapter position at the moment of the
        // tap, so it follows the row if the list shifts after binding.
        UrlDispatcher.getInstance().route(viewHolder.getContext(), subCategory.productLinkUrl).setOther(subCategory.getOther(viewHolder.getAdapterPosition())).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
