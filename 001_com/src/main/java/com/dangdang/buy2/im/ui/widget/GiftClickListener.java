/*
 * Click listener bound to one position of an IMGoodEvaluateView gift adapter; a tap stores that
 * position as the outer view's selected index and then asks the outer view to toggle its
 * selection.
 */
package com.dangdang.buy2.im.ui.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IMGoodEvaluateView.GiftAdapter adapter;
    final int position;

    GiftClickListener(IMGoodEvaluateView.GiftAdapter giftAdapter, int i) {
        this.adapter = giftAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the PatchProxy redirect reports isSupported both steps are skipped, while the NBS
        // enter and exit calls around them still run.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13033, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The index is written before toggleSelection runs on the same view.
            this.adapter.outer.selectedIndex = this.position;
            this.adapter.outer.toggleSelection();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
