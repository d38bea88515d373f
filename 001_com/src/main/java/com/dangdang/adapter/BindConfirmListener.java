/*
 * Handles the positive button of the binding confirmation dialog by sending a batch-activation
 * request for the single card the dialog was opened for.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.dangdang.request.GiftCardBatchActiveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardBindClickListener owner;

    BindConfirmListener(GiftCardBindClickListener giftCardBindClickListener) {
        this.owner = giftCardBindClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 459, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The card is looked up by the position captured in the click listener, so cardModels
            // must still hold that index when the button is pressed. The card's moneyId and
            // password are the two values sent.
            GiftCardBatchActiveRequest giftCardBatchActiveRequest = new GiftCardBatchActiveRequest(this.owner.adapter.context, this.owner.adapter.cardModels.get(this.owner.position).moneyId, this.owner.adapter.cardModels.get(this.owner.position).password);
            // Loading and toast UI are turned off here, so any feedback has to come from
            // BindResponseCallback, which receives both this listener and the request.
            giftCardBatchActiveRequest.setShowLoading(false);
            giftCardBatchActiveRequest.setShowToast(false);
            giftCardBatchActiveRequest.asyncJsonRequest(new BindResponseCallback(this, giftCardBatchActiveRequest));
        }
    }
}
