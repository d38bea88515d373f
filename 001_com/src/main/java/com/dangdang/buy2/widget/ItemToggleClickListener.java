/*
 * Click handler for an item view: it flips the clicked item's membership in the popup's
 * selectedIds, reached through the adapter's window field, and then redraws the adapter so the new
 * state shows.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.model.ScreenItemObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Toggles the selection of the clicked item
 */
@NBSInstrumented
public final class ItemToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final QuickSortPopupWindow.QuickSortAdapter adapter;

    ItemToggleClickListener(QuickSortPopupWindow.QuickSortAdapter qspqsa) {
        adapter = qspqsa;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 21822, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The clicked view's tag must hold the ScreenItemObject it displays; a tag of another type
        // throws ClassCastException, and a null tag fails when sio.id is read.
        ScreenItemObject sio = (ScreenItemObject) v.getTag();
        // Membership is checked by id, so clicking the same item twice returns selectedIds to its
        // earlier state.
        if (adapter.window.selectedIds.contains(sio.id)) {
            adapter.window.selectedIds.remove(sio.id);
        } else {
            adapter.window.selectedIds.add(sio.id);
        }
        adapter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
    }
}
