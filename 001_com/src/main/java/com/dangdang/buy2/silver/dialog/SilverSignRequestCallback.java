/*
 * Receives the result of a sign-in request made from the sign-in dialog. On success it notifies
 * the dialog's click listener with a view tagged 10, refreshes the sign status, and refills the
 * list, title and subtitle from the SignInPage captured at construction. On failure it shows the
 * response's error message as a toast.
 */
package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.dangdang.buy2.silver.model.SignInPage;
import com.dangdang.buy2.silver.mypoint.SilverSignRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SilverSignRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final SilverSignDialogFragment fragment;
    final SilverSignRequest responseHandler;
    final SignInPage signData;

    SilverSignRequestCallback(SilverSignDialogFragment fragment, SilverSignRequest responseHandler, SignInPage signData) {
        this.fragment = fragment;
        this.responseHandler = responseHandler;
        this.signData = signData;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // checkResponseAndShowMsg decides the branch; only a true result updates the dialog.
        if (responseHandler.checkResponseAndShowMsg()) {
            // The View exists only to carry tag 10 to the fragment's listener and is never
            // attached to a layout.
            View view = new View(fragment.mContext);
            view.setTag(10);
            fragment.clickListener.onClick(view);
            SilverSignDialogFragment.refreshSignStatus(fragment);
            // The list is reloaded from the signData stored in this callback, so the caller must
            // pass the page object it expects to show.
            fragment.adapter.setData(signData.rewardItems);
            fragment.titleView.setText(signData.title);
            fragment.subTitleView.setText(signData.subtitle);
        } else {
            ToastManager.getInstance(fragment.mContext).show(responseHandler.getErrorMsg());
        }
    }
}
