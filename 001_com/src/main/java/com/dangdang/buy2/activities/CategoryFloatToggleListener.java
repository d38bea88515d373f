/*
 * Handles a click on the root-category row. When a sub-category is currently selected, it clears
 * the adapter's selections, returns the screen to root state and reloads the full category list
 * for the current keyword. A click while already at root does nothing beyond instrumentation.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryFloatToggleListener implements View.OnClickListener {
    final CategoryFloatActivity activity;

    CategoryFloatToggleListener(CategoryFloatActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit event is still recorded when a patch takes over, keeping enter and exit paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2579, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!this.activity.rootCategory) {
            // The adapter may not exist yet, so clearing selections is skipped when it is null.
            if (this.activity.categoryAdapter != null) {
                this.activity.categoryAdapter.clearSelections();
            }
            this.activity.rootCategory = true;
            // The list is requested again after selections are cleared, with rootCategory true and
            // an empty categoryId.
            this.activity.categoryId = "";
            this.activity.requestCategoryList(this.activity.categoryId, this.activity.keyword);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


}
