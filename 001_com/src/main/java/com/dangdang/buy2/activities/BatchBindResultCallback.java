/*
 * Handles the reply to the batch activation request sent by ConfirmBatchBindListener and merges
 * the per-card results into the activity's giftCards. A card with result code "1" leaves the list,
 * and a card with "0" keeps the server's error for display. The adapter then leaves edit mode and
 * is refreshed, and the bind controls follow batchMode. Both success paths toast the summary
 * message. The activity finishes when no card is left with a "0" error or when the list ends up
 * empty.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.GiftCardBindSuccessOrFailedModel;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.GiftCardBatchActiveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BatchBindResultCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ConfirmBatchBindListener parent;
    final GiftCardBatchActiveRequest request;

    BatchBindResultCallback(ConfirmBatchBindListener parent2, GiftCardBatchActiveRequest request2) {
        this.parent = parent2;
        this.request = request2;
    }

    @Override
    public final void callBack() {
        // When the patch hook reports isSupported, it has handled the call and the body is
        // skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4478, new Class[0], Void.TYPE).isSupported) {
            if (this.parent.activity.isActive()) {
                if (this.request.checkResponse()) {
                    List<GiftCardBindSuccessOrFailedModel> models = this.request.getCardResults();
                    // If the server lists no results or the activity holds no cards, only the
                    // summary toast is shown and the list stays unchanged.
                    if (ListUtils.isEmpty(models) || ListUtils.isEmpty(this.parent.activity.giftCards)) {
                        ToastManager.getInstance(this.parent.activity.mContext).show(this.request.getSummaryMessage());
                        return;
                    }
                    // isEmpty stays true until some card is matched with code "0". Codes other
                    // than "1" and "0" neither remove the card nor clear this flag.
                    boolean isEmpty = true;
                    // Cards bound successfully ("1") are removed; failed ones ("0") keep their error
                    for (int i = 0; i < models.size(); i++) {
                        // Cards are matched by moneyId. A removal shrinks giftCards in place, and
                        // the condition rereads its size and emptiness on every step.
                        for (int j = 0; j < this.parent.activity.giftCards.size() && !ListUtils.isEmpty(this.parent.activity.giftCards); j++) {
                            if (TextUtils.equals(models.get(i).moneyId, this.parent.activity.giftCards.get(j).moneyId)) {
                                // Example: with cards [A, B] and results A = "1", B = "0", A is
                                // removed and B takes the server's errorCode and errorMessage.
                                // isEmpty becomes false, so the activity stays open showing B.
                                if (TextUtils.equals(models.get(i).errorCode, "1")) {
                                    this.parent.activity.giftCards.remove(j);
                                } else if (TextUtils.equals(models.get(i).errorCode, "0")) {
                                    this.parent.activity.giftCards.get(j).errorCode = models.get(i).errorCode;
                                    this.parent.activity.giftCards.get(j).errorMessage = models.get(i).errorMessage;
                                    isEmpty = false;
                                }
                            }
                        }
                    }
                    ToastManager.getInstance(this.parent.activity.mContext).show(this.request.getSummaryMessage());
                    // A call to finish() here does not return, so the adapter and button updates
                    // below still run.
                    if (isEmpty) {
                        this.parent.activity.finish();
                    }
                    if (ListUtils.isEmpty(this.parent.activity.giftCards)) {
                        this.parent.activity.finish();
                    }
                    // The adapter leaves edit mode and shows the updated list, including each
                    // remaining card's error message.
                    this.parent.activity.cardAdapter.setEditable(false);
                    this.parent.activity.cardAdapter.updateCards(this.parent.activity.giftCards);
                    this.parent.activity.refreshBatchState();
                    // batchMode is read after refreshBatchState runs. When false it hides
                    // bindLayout with 8 (View.GONE), and when true it shows it with 0
                    // (View.VISIBLE); the button text and colour switch with it.
                    this.parent.activity.bindLayout.setVisibility(!this.parent.activity.batchMode ? 8 : 0);
                    this.parent.activity.bindButton.setText(this.parent.activity.batchMode ? "完成" : "批量绑定");
                    this.parent.activity.bindButton.setTextColor(Color.parseColor(this.parent.activity.batchMode ? "#141414" : "#FF463C"));
                    return;
                }
                // A failed response only shows the error message; giftCards and the adapter are
                // left as they were.
                ToastManager.getInstance(this.parent.activity.mContext).show(this.request.getErrorMsg());
            }
        }
    }
}
