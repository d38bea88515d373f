/*
 * Click handler that empties the popup's shared selectedIds set and asks the popup's adapter to
 * redraw, so every item shows as unselected; it works only through fields of the
 * QuickSortPopupWindow passed to its constructor.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Handles clicks on the 'clear selection' button
 */
@NBSInstrumented
public final class ClearSelectionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final QuickSortPopupWindow window;

    ClearSelectionClickListener(QuickSortPopupWindow qspw) {
        window = qspw;
    }

    @Override
    public final void onClick(View v) {
        // Enter and exit instrumentation calls are paired on both paths, including the early
        // return taken when PatchProxy reports the call as handled through quickRedirect.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 21818, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        window.selectedIds.clear(); // clear the selectedIds collection
        if (window.dismissListener != null) {
            QuickSortPopupWindow.DismissListener dl = window.dismissListener;
        }
        window.adapter.notifyDataSetChanged(); // deselect all items
        NBSActionInstrumentation.onClickEventExit();
    }
}
