/*
 * Confirm button of the bind dialog. It builds a bind request from the moneyId and password of the
 * card at the clicked row's position and sends it asynchronously; BindResponseCallback handles the
 * reply.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.dangdang.model.NonActivateGiftCardIdAndPwdModel;
import com.dangdang.request.GiftCardBatchActiveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ConfirmBindListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindCardClickListener owner;
    ConfirmBindListener(BindCardClickListener bindCardClickListener) {
        this.owner = bindCardClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 483, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // The card is looked up in cardList at confirm time, using the position stored in
        // BindCardClickListener, not at the time the dialog opened.
        GiftCardBatchActiveRequest request = new GiftCardBatchActiveRequest(this.owner.adapter.context, this.owner.adapter.cardList.get(this.owner.position).moneyId, this.owner.adapter.cardList.get(this.owner.position).password);
        request.setShowLoading(false);
        // The loading indicator and the request's own toasts are switched off;
        // BindResponseCallback decides which message to show.
        request.setShowToast(false);
        // The callback is given the request itself so it can read the parsed response from it.
        request.asyncJsonRequest(new BindResponseCallback(this, request));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
