/*
 * Request callback run after an invoice edit request returns; it acts only when the request's
 * checkResponse passes. Then it hides the soft keyboard, notifies the fragment's listener and
 * shows the response message as a toast when a listener is set, and finally navigates back through
 * goBack.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.InvoiceEditRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceSubmitCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final UpdateInvoiceFragment fragment;
    final InvoiceEditRequest response;

    InvoiceSubmitCallback(UpdateInvoiceFragment fragment, InvoiceEditRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // When checkResponse fails, nothing below runs and the fragment stays on screen.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13207, new Class[0], Void.TYPE).isSupported && this.response.checkResponse()) {
            StringUtils.hideSoftInput(this.fragment.getActivity());
            if (this.fragment.listener != null) {
                this.fragment.listener.onInvoiceUpdated();
                // The toast text comes from getErrorMsg even on this success path, and the toast
                // appears only when a listener exists.
                ToastManager.getInstance(this.fragment.mContext).showToast(this.response.getErrorMsg());
            }
            // goBack runs whether or not a listener was set.
            UpdateInvoiceFragment.goBack(this.fragment);
        }
    }
}
