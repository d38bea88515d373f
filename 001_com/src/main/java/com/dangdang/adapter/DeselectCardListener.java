/*
 * Unselects one gift card row. It clears the card's isSelected flag, removes its moneyId and
 * password from the adapter's selected collections, and swaps the tick views. It then reports to
 * the listener that not all cards are selected. Each step undoes the matching step in
 * SelectCardListener.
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
public final class DeselectCardListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardBatchBindAdapter adapter;
    final int position;
    /**
     * Holder whose unselectedTick is shown once the card is deselected.
     */
    final GiftCardBatchBindAdapter.ViewHolder holder;

    DeselectCardListener(GiftCardBatchBindAdapter giftCardBatchBindAdapter, int position, GiftCardBatchBindAdapter.ViewHolder holder) {
        this.adapter = giftCardBatchBindAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Patched path: the instrumentation and the click report still pair up before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 480, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.adapter.cardList.get(this.position).isSelected = false;
        // The moneyId and password are removed by value, each from its own collection, matching
        // the two adds made in SelectCardListener.
        this.adapter.selectedMoneyIds.remove(this.adapter.cardList.get(this.position).moneyId);
        this.adapter.selectedPasswords.remove(this.adapter.cardList.get(this.position).password);
        // v is the clicked selected-state view. Hiding it and showing unselectedTick flips the
        // row's look without rebinding the list.
        v.setVisibility(View.GONE);
        this.holder.unselectedTick.setVisibility(View.VISIBLE);
        // Any deselection means not every card is selected, so the flag is cleared without
        // scanning cardList, unlike the loop in SelectCardListener.
        this.adapter.defaultSelected = false;
        if (this.adapter.listener != null) {
            this.adapter.listener.onSelectionChanged(this.adapter.defaultSelected);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
