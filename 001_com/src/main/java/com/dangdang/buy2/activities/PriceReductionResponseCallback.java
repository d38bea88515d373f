package com.dangdang.buy2.activities;

import android.graphics.Typeface;

import com.dangdang.request.UserMobileRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Fills the note field and note text from the account info response.
 */
public final class PriceReductionResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final PriceReductionNotificationActivity activity;
    final UserMobileRequest result;

    PriceReductionResponseCallback(PriceReductionNotificationActivity activity, final UserMobileRequest result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing changes unless the activity check passes and the response is valid.
        if (PriceReductionNotificationActivity.access$11000(this.activity) && this.result.checkResponse()) {
            // Style 1 is bold, the same typeface the note watcher applies on edit.
            this.activity.noteEdit.setTypeface(Typeface.defaultFromStyle(1));
            this.activity.noteEdit.setText(this.result.getMobile());
            this.activity.noteText = this.result.getMobile();
            PriceReductionNotificationActivity.access$11800(this.activity);
        }
    }
}
