/*
 * Click listener holding one CategoryInfo2 together with the tags view; a click passes that pair
 * to the tags view's static access$10900 entry. NBS instrumentation brackets the handling, with
 * the exit call made on both the patched early return and the normal path.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import com.dangdang.buy2.legend.data.CategoryInfo2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CategoryInfo2 tag;
    final LegendCategoryTagsView tagsView;

    TagClickListener(LegendCategoryTagsView legendCategoryTagsView, CategoryInfo2 categoryInfo2) {
        tagsView = legendCategoryTagsView;
        tag = categoryInfo2;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Exit is reported before this early return as well, so every enter is matched by exactly
        // one exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14289, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The tag fixed at construction is sent, so each tag needs its own listener instance.
        LegendCategoryTagsView.access$10900(tagsView, tag);
        NBSActionInstrumentation.onClickEventExit();
    }
}
