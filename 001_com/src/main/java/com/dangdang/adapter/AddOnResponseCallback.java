/*
 * Completion callback for an UpdateCartItemCountRequest issued from an AddOnItemInnerAdapter. When
 * the request's checkResponse passes, it notifies the adapter's optional action and list listeners
 * and then redraws the adapter; a failed check leaves everything untouched.
 */
package com.dangdang.adapter;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.UpdateCartItemCountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddOnResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddOnItemInnerAdapter adapter;
    final UpdateCartItemCountRequest response;

    AddOnResponseCallback(AddOnItemInnerAdapter adapter, UpdateCartItemCountRequest response) {
        this.adapter = adapter;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26, new Class[0], Void.TYPE).isSupported && this.response.checkResponse()) {
            if (this.adapter.actionListener != null) {
                this.adapter.actionListener.onCountUpdated();
            }
            if (this.adapter.listListener != null) {
                this.adapter.listListener.onItemsChanged(this.adapter.items);
            }
            // The redraw runs after both listeners, so any listener work on items is done before
            // the adapter rebinds.
            this.adapter.notifyDataSetChanged();
        }
    }
}
