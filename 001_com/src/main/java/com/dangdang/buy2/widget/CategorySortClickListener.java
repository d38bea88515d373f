/*
 * Click handler for the sort options of a CategorySortView. The clicked view's tag becomes the
 * sort key, the sort view is updated through its access$10900 helper, and the registered sort
 * model, if there is one, is told about the selection.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategorySortClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CategorySortView sortView;

    CategorySortClickListener(CategorySortView sortView) {
        this.sortView = sortView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, CategorySortClickListener.patchRedirect, false, 20639, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The clicked view's tag must be a String or null; any other tag type throws
        // ClassCastException here.
        this.sortView.sortKey = ((String) view.getTag());
        // Called before the model is notified, so the values passed to onSortSelected are read
        // after access$10900 has run.
        CategorySortView.access$10900(this.sortView);
        // With no sort model set, the click still updates sortKey, but nothing is notified.
        if (this.sortView.sortModel != null) {
            this.sortView.sortModel.onSortSelected(this.sortView.selectedSortKey, this.sortView.sortLabel, this.sortView.sortKey, this.sortView.hasSort);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
