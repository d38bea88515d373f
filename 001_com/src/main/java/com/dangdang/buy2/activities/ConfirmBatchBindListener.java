/*
 * Dialog button listener that sends every card ID and payment password held by
 * GiftCardBatchBindActivity's cardAdapter in one batch activation request. The two lists are
 * joined into comma-separated strings. The reply goes to BatchBindResultCallback, which updates
 * the same activity. The click is reported to SensorsDataAutoTrackHelper whether or not a request
 * is sent.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.GiftCardBatchActiveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ConfirmBatchBindListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardBatchBindActivity activity;

    ConfirmBatchBindListener(GiftCardBatchBindActivity activity2) {
        this.activity = activity2;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // When a patch takes over the click, the click is still reported before returning, so
        // tracking happens on both paths.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 4477, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder pwds = new StringBuilder();
        // Nothing is sent when either list is empty or null; the click is then only tracked.
        if (!ListUtils.isEmpty(this.activity.cardAdapter.getMoneyIds()) && !ListUtils.isEmpty(this.activity.cardAdapter.getPayPwds())) {
            // Join all entries with commas; the last one is appended without a trailing comma
            for (int i = 0; i < this.activity.cardAdapter.getMoneyIds().size() - 1; i++) {
                ids.append(this.activity.cardAdapter.getMoneyIds().get(i));
                ids.append(",");
            }
            // The passwords are joined separately from the ids, so their entries line up only as
            // far as the adapter's two lists do.
            for (int i2 = 0; i2 < this.activity.cardAdapter.getPayPwds().size() - 1; i2++) {
                pwds.append(this.activity.cardAdapter.getPayPwds().get(i2));
                pwds.append(",");
            }
            // Example: ids [A, B, C] and passwords [p, q, r] become "A,B,C" and "p,q,r". A single
            // card gives just "A" and "p" because each loop runs size minus one times.
            GiftCardBatchActiveRequest notifyRequest = new GiftCardBatchActiveRequest(this.activity.mContext, ids.append(this.activity.cardAdapter.getMoneyIds().get(this.activity.cardAdapter.getMoneyIds().size() - 1)).toString(), pwds.append(this.activity.cardAdapter.getPayPwds().get(this.activity.cardAdapter.getPayPwds().size() - 1)).toString());
            // Both flags are switched off; BatchBindResultCallback shows the summary or error
            // toast itself.
            notifyRequest.setShowLoading(false);
            notifyRequest.setShowToast(false);
            notifyRequest.asyncJsonRequest(new BatchBindResultCallback(this, notifyRequest));
        }
        // This runs after the request is queued, not after its reply.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
