/*
 * Confirm button of the batch-bind dialog. It joins the adapter's selected card ids and selected
 * passwords into two comma-separated strings and sends both in one GiftCardBatchActiveRequest. The
 * request runs asynchronously, and GiftCardBatchBindResultCallback handles the reply. Nothing is
 * sent when either selection list is empty.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.GiftCardBatchActiveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardBatchBindConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardBatchBindActivity activity;

    GiftCardBatchBindConfirmListener(GiftCardBatchBindActivity giftCardBatchBindActivity) {
        this.activity = giftCardBatchBindActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, i}, this, patchRedirect, false, 3367, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilder2 = new StringBuilder();
            // Both lists must be non-empty, because the code below reads each list's element at
            // index size - 1.
            if (!ListUtils.isEmpty(this.activity.adapter.getSelectedIds()) && !ListUtils.isEmpty(this.activity.adapter.getSelectedPwds())) {
                // comma-separated lists, the last entry appended without a trailing comma
                for (int j = 0; j < this.activity.adapter.getSelectedIds().size() - 1; j++) {
                    stringBuilder.append(this.activity.adapter.getSelectedIds().get(j));
                    stringBuilder.append(",");
                }
                for (int j = 0; j < this.activity.adapter.getSelectedPwds().size() - 1; j++) {
                    stringBuilder2.append(this.activity.adapter.getSelectedPwds().get(j));
                    stringBuilder2.append(",");
                }
                // The last element is appended here without a comma. For example, ids [a, b, c]
                // become "a,b," in the loop and then "a,b,c"; a single id gives just that id.
                stringBuilder = stringBuilder.append(this.activity.adapter.getSelectedIds().get(this.activity.adapter.getSelectedIds().size() - 1));
                stringBuilder2 = stringBuilder2.append(this.activity.adapter.getSelectedPwds().get(this.activity.adapter.getSelectedPwds().size() - 1));
                GiftCardBatchActiveRequest giftCardBatchActiveRequest = new GiftCardBatchActiveRequest(this.activity.mContext, stringBuilder.toString(), stringBuilder2.toString());
                // Loading and toast are turned off on the request, so the result callback's own
                // toasts report the outcome.
                giftCardBatchActiveRequest.setShowLoading(false);
                giftCardBatchActiveRequest.setShowToast(false);
                giftCardBatchActiveRequest.asyncJsonRequest(new GiftCardBatchBindResultCallback(this, giftCardBatchActiveRequest));
            }
        }
    }
}
