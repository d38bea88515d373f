/*
 * Handles the server reply to a single-card bind request and shows the result on the row that was
 * clicked. A failed response, or a response with no cards, only shows a toast. Otherwise the first
 * returned card's errorCode picks the branch. For code "0" the card's message is shown in the
 * row's bottom tip area and stored on the card model. Any other code shows the summary toast and
 * calls the adapter listener's onConfirm. After either errorCode branch, every row is redrawn.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.GiftCardBindSuccessOrFailedModel;
import com.dangdang.model.NonActivateGiftCardIdAndPwdModel;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.GiftCardBatchActiveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ConfirmBindListener owner;
    /**
     * The same request object that was sent; its parsed response fields are read here once
     * callBack runs.
     */
    final GiftCardBatchActiveRequest request;
    BindResponseCallback(ConfirmBindListener confirmBindListener, GiftCardBatchActiveRequest batchBindNotifyRequest) {
        this.owner = confirmBindListener;
        this.request = batchBindNotifyRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 484, new Class[0], Void.TYPE).isSupported) {
            // When checkResponse returns false, the request's own error text is shown and no row
            // state changes.
            if (!this.request.checkResponse()) {
                ToastManager.getInstance(this.owner.owner.adapter.context).show(this.request.getErrorMsg());
            } else if (ListUtils.isEmpty(this.request.getGiftCards())) {
                ToastManager.getInstance(this.owner.owner.adapter.context).show(this.request.getSummaryMessage());
            } else {
                // Only the first returned card is examined. For code "0", the code and message are
                // written into the card model at the row's position as well as into the holder, so
                // the model carries the message, not just this view.
                if ("0".equals(this.request.getGiftCards().get(0).errorCode)) {
                    this.owner.owner.holder.middleLayout.setBackgroundResource(R.drawable.gift_card_bind_rv_item_white_nonangle_bg);
                    this.owner.owner.holder.bottomInnerLayout.setVisibility(View.VISIBLE);
                    this.owner.owner.adapter.cardList.get(this.owner.owner.position).errorCode = this.request.getGiftCards().get(0).errorCode;
                    this.owner.owner.adapter.cardList.get(this.owner.owner.position).errorMessage = this.request.getGiftCards().get(0).errorMessage;
                    this.owner.owner.holder.bindFailTipText.setText(this.request.getGiftCards().get(0).errorMessage);
                } else {
                    ToastManager.getInstance(this.owner.owner.adapter.context).show(this.request.getSummaryMessage());
                    // The listener is optional; when it is null, the toast is the only feedback.
                    if (this.owner.owner.adapter.listener != null) {
                        this.owner.owner.adapter.listener.onConfirm();
                    }
                }
                // This runs for both errorCode branches and rebinds all rows from cardList.
                this.owner.owner.adapter.notifyDataSetChanged();
            }
        }
    }
}
