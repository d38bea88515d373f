/*
 * Handles taps on the sort option views of CustomSortView: it reads the SortTag stored as the
 * tapped view's tag, makes its label the sort key, and lets setSortKeyAndNotify apply it.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SortTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The custom sort view.
     */
    final CustomSortView customSortView;

    /**
     * Instantiates a new sort tag click listener.
     *
     * @param customSortView the custom sort view
     */
    SortTagClickListener(CustomSortView customSortView) {
        this.customSortView = customSortView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20866, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        SortTag sortTag = (SortTag) view.getTag();
        // Views with no tag are ignored; the tag is cast, so a tag of another type throws
        // ClassCastException.
        if (sortTag == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The label is what gets stored as the key, and the field is set before
        // setSortKeyAndNotify runs.
        this.customSortView.sortKey = sortTag.label;
        this.customSortView.setSortKeyAndNotify(sortTag.label);
        NBSActionInstrumentation.onClickEventExit();
    }
}
