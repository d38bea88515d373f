/*
 * Processes the reply of a batch activation, reaching GiftCardBatchBindActivity through the
 * GiftCardBatchBindConfirmListener that sent it. Each returned card is matched by moneyId against
 * the activity's giftCards. Code "1" removes the card from the list, and code "0" copies the
 * returned error code and message onto it. Afterwards a summary toast is shown and batch mode is
 * left. The adapter gets the updated list, and the bottom bar and batch button are refreshed from
 * the activity's batchMode flag. The activity finishes when no cards remain or when no card got
 * code "0".
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.GiftCardBindSuccessOrFailedModel;
import com.dangdang.model.NonActivateGiftCardIdAndPwdModel;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.GiftCardBatchActiveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GiftCardBatchBindResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardBatchActiveRequest request;
    final GiftCardBatchBindConfirmListener owner;

    GiftCardBatchBindResultCallback(GiftCardBatchBindConfirmListener giftCardBatchBindConfirmListener, GiftCardBatchActiveRequest giftCardBatchActiveRequest) {
        this.owner = giftCardBatchBindConfirmListener;
        this.request = giftCardBatchActiveRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3368, new Class[0], Void.TYPE).isSupported && this.owner.activity.isActivityAlive()) {
            if (this.request.checkResponse()) {
                List gifts = this.request.getGiftCards();
                // With no returned cards or no local cards there is nothing to match, so only the
                // summary message is shown.
                if (ListUtils.isEmpty(gifts) || ListUtils.isEmpty(this.owner.activity.giftCards)) {
                    ToastManager.getInstance(this.owner.activity.mContext).showText(this.request.getSummaryMessage());
                    return;
                }
                // stays true only if no card came back with error code "0"
                boolean allRemove = true;
                for (int i = 0; i < gifts.size(); i++) {
                    // The size is read again on each pass, because remove(j) below shrinks the
                    // list while it is being walked.
                    for (int j = 0; j < this.owner.activity.giftCards.size() && !ListUtils.isEmpty(this.owner.activity.giftCards); j++) {
                        if (TextUtils.equals(((GiftCardBindSuccessOrFailedModel) gifts.get(i)).moneyId, this.owner.activity.giftCards.get(j).moneyId)) {
                            // Codes other than "1" and "0" leave the local card unchanged.
                            if (TextUtils.equals(((GiftCardBindSuccessOrFailedModel) gifts.get(i)).errorCode, "1")) {
                                this.owner.activity.giftCards.remove(j);
                            } else if (TextUtils.equals(((GiftCardBindSuccessOrFailedModel) gifts.get(i)).errorCode, "0")) {
                                this.owner.activity.giftCards.get(j).errorCode = ((GiftCardBindSuccessOrFailedModel) gifts.get(i)).errorCode;
                                this.owner.activity.giftCards.get(j).errorMessage = ((GiftCardBindSuccessOrFailedModel) gifts.get(i)).errorMessage;
                                allRemove = false;
                            }
                        }
                    }
                }
                ToastManager.getInstance(this.owner.activity.mContext).showText(this.request.getSummaryMessage());
                // finish() does not return from this method, so the adapter and buttons below are
                // still updated.
                if (allRemove) {
                    this.owner.activity.finish();
                }
                if (ListUtils.isEmpty(this.owner.activity.giftCards)) {
                    this.owner.activity.finish();
                }
                this.owner.activity.adapter.setBatchMode(false);
                this.owner.activity.adapter.updateData(this.owner.activity.giftCards);
                this.owner.activity.refreshBatchState();
                // The bottom bar is hidden when batchMode is false. In batch mode the button reads
                // "完成" (Done) in #141414; otherwise it reads "批量绑定" (Batch bind) in #FF463C.
                this.owner.activity.bottomBar.setVisibility(!this.owner.activity.batchMode ? View.GONE : View.VISIBLE);
                this.owner.activity.batchBindButton.setText(this.owner.activity.batchMode ? "完成" : "批量绑定");
                this.owner.activity.batchBindButton.setTextColor(Color.parseColor(this.owner.activity.batchMode ? "#141414" : "#FF463C"));
                return;
            }
            // A failed response only shows the request's error message; the card list and the
            // batch views are left as they were.
            ToastManager.getInstance(this.owner.activity.mContext).showText(this.request.getErrorMsg());
        }
    }
}
