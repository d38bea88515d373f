/*
 * Handles the plus, delete and minus buttons of a cart row for CartItemAdapter. Each button
 * carries its EntityCard as the view tag. The listener changes that card's count or removes the
 * card, then refreshes the list, sends message 278 to the adapter's handler and calls
 * releaseInput. CartQuantityWatcher sends the same message when a count is typed, so both paths
 * end in the same handler step.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.database.CardDao;
import com.dangdang.database.CardDbHelper;
import com.dangdang.model.EntityCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CartItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CartItemAdapter adapter;

    CartItemClickListener(CartItemAdapter cartItemAdapter) {
        this.adapter = cartItemAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 201, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        EntityCard entityCard;
        switch (v.getId()) {
            case R.id.iv_cart_add:
                // The tag must be the row's EntityCard. The count is changed in place on that
                // tagged object.
                entityCard = (EntityCard) v.getTag();
                entityCard.count++;
                // Capped at 9999, the same limit the quantity watcher keeps: a count of 9999 plus
                // one gives 10000, which is reset to 9999.
                if (entityCard.count > 9999) {
                    entityCard.count = 9999;
                }
                AppLogger.logEvent(this.adapter.mContext, 1894, 6918, "", "", 0, "type=加");
                this.adapter.notifyDataSetChanged();
                this.adapter.handler.sendEmptyMessage(278);
                this.adapter.releaseInput(v);
                break;
            case R.id.iv_cart_delete:
                entityCard = (EntityCard) v.getTag();
                Context context = this.adapter.mContext;
                context = this.adapter.mContext;
                // The card is deleted from the database first and then removed from the adapter's
                // list. The list removal matches by equals against the tagged card.
                CardDbHelper dbHelper = new CardDbHelper(context);
                new CardDao(dbHelper).deleteCard(entityCard);
                this.adapter.getData().remove(entityCard);
                this.adapter.notifyDataSetChanged();
                this.adapter.handler.sendEmptyMessage(278);
                this.adapter.releaseInput(v);
                break;
            case R.id.iv_cart_remove:
                entityCard = (EntityCard) v.getTag();
                // Minus does nothing at a count of 1, so the button never takes a quantity below
                // 1. At that count no event is logged and no message is sent.
                if (entityCard.count > 1) {
                    AppLogger.logEvent(this.adapter.mContext, 1894, 6918, "", "", 0, "type=减");
                    entityCard.count--;
                    this.adapter.notifyDataSetChanged();
                    this.adapter.handler.sendEmptyMessage(278);
                    this.adapter.releaseInput(v);
                    break;
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
