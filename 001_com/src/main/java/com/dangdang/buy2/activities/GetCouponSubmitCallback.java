/*
 * Handles a GetGiftRequest reply for a dialog that holds an EditText. A passing response, or code
 * 200, 500 or 600, shows the message, dismisses the dialog and passes the gift's errorCode to
 * startGetCouponCallBack. Code 403 sends a new type-3 request whose reply GetCouponCallback
 * handles, while 404 shows the message and clears the text with the dialog kept open. Other codes
 * show the message and dismiss the dialog.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.widget.EditText;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.GetGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GetCouponSubmitCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final GetCouponActivity activity;
    final GetGiftRequest response;
    final Dialog dialog;
    final EditText editText;

    GetCouponSubmitCallback(GetCouponActivity activity, GetGiftRequest getGiftRequest, Dialog dialog, EditText editText) {
        this.activity = activity;
        this.response = getGiftRequest;
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public final void callBack() {
        // The patch check and the finishing check are joined in one condition, so either one being
        // true skips the whole body.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3340,
                new Class[0], Void.TYPE).isSupported && !activity.isFinishing()) {
            // A null gift ends handling here, with no message and the dialog left open.
            activity.couponGift = response.getGift();
            if (activity.couponGift != null) {
                if (response.checkResponse()) {
                    activity.showToast(response.getErrorMsg());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // startGetCouponCallBack receives the gift's own errorCode even on a passing
                    // response.
                    activity.startGetCouponCallBack(activity.couponGift.errorCode);
                } else if (activity.couponGift.errorCode == 403) {
                    // A 403 shows nothing and keeps the dialog. The new request copies the same
                    // five activity values as the other flows, but setShowLoading is not called on
                    // it.
                    GetGiftRequest getGiftRequest = new GetGiftRequest(activity.context, activity.couponSerialNum, 3);
                    getGiftRequest.setCombinationType(activity.couponCombinationType);
                    getGiftRequest.setSource(activity.couponSource);
                    getGiftRequest.setOrderPurchaseCoupon(activity.purchaseCoupon);
                    getGiftRequest.setSourceId(activity.h5SourcePageId);
                    // GetCouponCallback receives this callback as its owner, and through it the
                    // activity, dialog and editText.
                    getGiftRequest.asyncJsonRequest(new GetCouponCallback(this));
                } else if (activity.couponGift.errorCode == 500) {
                    activity.showToast(response.getErrorMsg());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    activity.startGetCouponCallBack(activity.couponGift.errorCode);
                } else if (activity.couponGift.errorCode == 600) {
                    activity.showToast(response.getErrorMsg());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    activity.startGetCouponCallBack(activity.couponGift.errorCode);
                } else if (activity.couponGift.errorCode == 200) {
                    activity.showToast(response.getErrorMsg());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    activity.startGetCouponCallBack(activity.couponGift.errorCode);
                } else if (activity.couponGift.errorCode == 404) {
                    activity.showToast(response.getErrorMsg());
                    if (editText != null) {
                        editText.setText("");
                    }
                } else {
                    activity.showToast(response.getErrorMsg());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }
}
