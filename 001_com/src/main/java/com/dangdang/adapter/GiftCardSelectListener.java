/*
 * Marks the card at a fixed row as selected and adds its moneyId and password to the adapter's
 * selected collections. It then swaps the unticked view for the ticked one and recomputes whether
 * every card is now selected. The result goes into selectable and, if a listener is set, to
 * onSelectAllChanged. GiftCardDeselectListener reverses each of these steps on the same shared
 * fields.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.NonActivateGiftCardIdAndPwdModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Iterator;

@NBSInstrumented
public final class GiftCardSelectListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardBatchBindAdapter adapter;
    final GiftCardBatchBindAdapter.ViewHolder holder;
    final int position;

    GiftCardSelectListener(GiftCardBatchBindAdapter giftCardBatchBindAdapter, int i, GiftCardBatchBindAdapter.ViewHolder viewHolder) {
        this.adapter = giftCardBatchBindAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 455, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.adapter.cardModels.get(this.position).isSelected = true;
            this.adapter.selectedMoneyIds.add(this.adapter.cardModels.get(this.position).moneyId);
            this.adapter.selectedPasswords.add(this.adapter.cardModels.get(this.position).password);
            // Hides the clicked unticked view (View.GONE) and shows the tick (View.VISIBLE),
            // updating the row without notifying the adapter.
            view.setVisibility(8);
            this.holder.selectedTickView.setVisibility(0);
            // selectable starts as true, and the loop sets it to false at the first unselected
            // card. For example, with three cards where the second is unselected, the loop stops
            // after two checks. The list is never empty here, because it holds the card that was
            // just selected.
            this.adapter.selectable = true;
            Iterator<NonActivateGiftCardIdAndPwdModel> it = this.adapter.cardModels.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (!it.next().isSelected) {
                        this.adapter.selectable = false;
                        break;
                    }
                } else {
                    break;
                }
            }
            // The listener hears true only when the scan found no unselected card.
            if (this.adapter.listener != null) {
                this.adapter.listener.onSelectAllChanged(this.adapter.selectable);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
