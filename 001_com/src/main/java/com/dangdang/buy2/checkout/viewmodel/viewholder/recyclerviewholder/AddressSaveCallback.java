/*
 * Handles the reply to the address save started by MailAddressSaveClickListener. When the
 * request's response passes its check, the saved address text is written into the mail holder's
 * consignee extra-text view and the street notice layout is hidden.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddressSaveCallback implements ApiRequest.RequestCallback2 {

    /**
     * Robust hot-patch hook: when a loaded patch reports isSupported, the patch handles the call
     * and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final MailAddressSaveClickListener listener;

    final AddressSaveRequest request;

    AddressSaveCallback(MailAddressSaveClickListener mailAddressSaveClickListener, AddressSaveRequest addressSaveRequest) {
        this.listener = mailAddressSaveClickListener;
        this.request = addressSaveRequest;
    }

    @Override
    public final void callBack() {
        // If checkResponse fails, nothing on screen changes, so the old text and the street notice
        // stay as they were.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9095, new Class[0], Void.TYPE).isSupported && this.request.checkResponse()) {
            this.listener.holder.consigneeViews.extraText.setText(this.request.addressContent);
            this.listener.holder.streetNoticeLayout.setVisibility(View.GONE);
        }
    }
}
