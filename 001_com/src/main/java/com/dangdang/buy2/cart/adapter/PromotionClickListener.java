/*
 * Click listener for one row of the cart promotion list: a click toggles that row's checkbox
 * unless the row is the one the adapter holds as selectedIndex, so the selected row stays as it
 * is.
 */
package com.dangdang.buy2.cart.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PromotionClickListener implements View.OnClickListener {
    final CartPromotionListAdapter adapter;
    final int position;
    final CartPromotionListAdapter.PromotionListVH viewHolder;

    PromotionClickListener(CartPromotionListAdapter adapter, int position, CartPromotionListAdapter.PromotionListVH viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }


    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onClick(View view) {
        // Every exit path, including the patched one, calls onClickEventExit, so each
        // instrumentation enter has a matching exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7279, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Example: with selectedIndex 2, clicking row 2 leaves its checkbox alone, while clicking
        // row 0 toggles row 0's checkbox.
        if (adapter.selectedIndex != position)
            viewHolder.checkBox.toggle();
        NBSActionInstrumentation.onClickEventExit();
    }

}
