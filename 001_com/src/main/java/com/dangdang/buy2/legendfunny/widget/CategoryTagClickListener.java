/*
 * Click listener for one category tag that hands its CategoryItem to the owning
 * LegendCategoryTagsView as a selection, passing true as the second argument. The instrumentation
 * enter and exit calls bracket the click, so both the patched early return and the normal path
 * close the event.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendCategoryTagsView tagsView;
    final com.dangdang.buy2.legendfunny.data.CategoryItem tag;

    CategoryTagClickListener(LegendCategoryTagsView tagsView, com.dangdang.buy2.legendfunny.data.CategoryItem model) {
        this.tagsView = tagsView;
        this.tag = model;
    }

    @Override
    public final void onClick(View v) {
        // Entered before the patch check, so each return path below must call onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14731,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.tagsView.onCategorySelected(this.tag, true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
