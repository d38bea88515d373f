/*
 * Undoes a gift-card selection for the row this listener was built for. It clears the card's
 * isSelected flag, removes the card's moneyId and password from the adapter's selected
 * collections, and swaps the ticked view for the unticked one. It then reports to the adapter's
 * listener that not every card is selected.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftCardDeselectListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardBatchBindAdapter adapter;
    final GiftCardBatchBindAdapter.ViewHolder holder;
    final int position;

    GiftCardDeselectListener(GiftCardBatchBindAdapter giftCardBatchBindAdapter, int i, GiftCardBatchBindAdapter.ViewHolder viewHolder) {
        this.adapter = giftCardBatchBindAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 456, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The three adapter updates mirror GiftCardSelectListener step by step, so the flag
            // and the selected collections stay in step for the card.
            this.adapter.cardModels.get(this.position).isSelected = false;
            this.adapter.selectedMoneyIds.remove(this.adapter.cardModels.get(this.position).moneyId);
            this.adapter.selectedPasswords.remove(this.adapter.cardModels.get(this.position).password);
            // The clicked view is the ticked mark. Hiding it (8 is View.GONE) and showing the
            // unticked view (0 is View.VISIBLE) flips the row without refreshing the adapter.
            view.setVisibility(8);
            this.holder.unselectedTickView.setVisibility(0);
            // Any deselection means not every card is selected, so selectable is set to false
            // without scanning. The listener is skipped when it is null.
            this.adapter.selectable = false;
            if (this.adapter.listener != null) {
                this.adapter.listener.onSelectAllChanged(this.adapter.selectable);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
