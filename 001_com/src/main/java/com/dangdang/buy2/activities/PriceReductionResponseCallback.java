/*
 * Applies the account's mobile number to the price-drop form when the user-mobile request answers.
 * If the activity is alive and the response passes its check, the phone input is bolded and
 * filled, the number is kept in phoneNumber, and phoneFilled is set.
 */
package com.dangdang.buy2.activities;

import android.graphics.Typeface;

import com.dangdang.request.UserMobileRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Fills the phone field and phone number from the account info response.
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
        // A failed check or a dead activity leaves the input, phoneNumber and phoneFilled
        // unchanged.
        if (this.activity.isActivityAlive() && this.result.checkResponse()) {
            // Style 1 is bold, the same typeface the phone watcher applies on edit.
            this.activity.phoneInput.setTypeface(Typeface.defaultFromStyle(1));
            this.activity.phoneInput.setText(this.result.getMobile());
            this.activity.phoneNumber = this.result.getMobile();
            this.activity.phoneFilled = true;
        }
    }
}
