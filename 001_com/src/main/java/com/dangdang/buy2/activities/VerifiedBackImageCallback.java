/*
 * Handles the reply to uploading the back-side identity image. On a valid response, the returned
 * image URL becomes the activity's oppImageId and the submit button state is recomputed. Otherwise
 * the server error message, if there is one, is toasted. VerifiedFrontImageCallback does the same
 * job for posImageId.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.IdCardSaveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback for uploading the back ID card image.
 */
public final class VerifiedBackImageCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final VerifiedActivity activity;
    final IdCardSaveRequest request;

    VerifiedBackImageCallback(VerifiedActivity activity, IdCardSaveRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5737, new Class[0], void.class).isSupported) {
            // The returned URL goes into oppImageId before updateSubmitButton runs.
            if (request.checkResponse()) {
                // Success - get image URL and update UI
                activity.oppImageId = request.getImageUrl();
                // updateSubmitButton is not called on failure, so the button state stays as it
                // was.
                activity.updateSubmitButton();
            } else if (!TextUtils.isEmpty(request.getErrorMsg())) {
                // A failure with an empty or null message shows nothing, and oppImageId keeps its
                // previous value.
                ToastManager.getInstance(activity.mContext).showText(request.getErrorMsg());
            }
        }
    }
}
