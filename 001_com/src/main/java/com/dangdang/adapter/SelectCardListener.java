/*
 * Selects one gift card row. It sets the card's isSelected flag, adds its moneyId and password to
 * the adapter's selected collections, and swaps the tick views. It then works out again whether
 * every card in cardList is selected and reports that to the listener. DeselectCardListener undoes
 * each of these steps.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.NonActivateGiftCardIdAndPwdModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SelectCardListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardBatchBindAdapter adapter;
    final int position;
    /**
     * Holder whose selectedTick is shown once the card is selected.
     */
    final GiftCardBatchBindAdapter.ViewHolder holder;

    SelectCardListener(GiftCardBatchBindAdapter giftCardBatchBindAdapter, int position, GiftCardBatchBindAdapter.ViewHolder holder) {
        this.adapter = giftCardBatchBindAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Patched path: the instrumentation exit and the click report still run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 479, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.adapter.cardList.get(this.position).isSelected = true;
        // The moneyId and password are added to their own collections, and DeselectCardListener
        // removes them from those same collections.
        this.adapter.selectedMoneyIds.add(this.adapter.cardList.get(this.position).moneyId);
        this.adapter.selectedPasswords.add(this.adapter.cardList.get(this.position).password);
        // v is the clicked unselected-state view; hiding it and showing selectedTick flips the row
        // without a rebind.
        v.setVisibility(View.GONE);
        this.holder.selectedTick.setVisibility(View.VISIBLE);
        // The flag starts true and is cleared at the first unselected card. For example, with
        // three cards where only the second is unselected, the loop stops at index 1 and the flag
        // ends false. The clicked card is already marked, so the loop never runs over an empty
        // list.
        this.adapter.defaultSelected = true;
        for (NonActivateGiftCardIdAndPwdModel giftCard : this.adapter.cardList) {
            if (!giftCard.isSelected) {
                this.adapter.defaultSelected = false;
                break;
            }
        }
        // The listener is optional; when set, it receives the flag just computed.
        if (this.adapter.listener != null) {
            this.adapter.listener.onSelectionChanged(this.adapter.defaultSelected);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
